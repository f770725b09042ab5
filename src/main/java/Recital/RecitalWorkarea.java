/*
 * Keeps the state of one workarea in public mutable fields: alias, record position and counts,
 * navigation flags, edit and lock settings, permissions, field arrays and five data-binding
 * vectors. The constructor calls init to set defaults for an empty workarea, and init can be
 * called again to reset it.
 */
package Recital;

import java.util.Vector;

/**
 *
 * This class stores information about a workarea.
 */
public class RecitalWorkarea {

    public boolean query; // # true if this is a query workarea
    public String alias;
    public boolean wasupdated;
    public boolean gateway; // # whether this is a gateway table
    public boolean readonly;
    public boolean exclusive;
    public boolean canappend;
    public boolean candelete;
    public boolean canupdate;
    public boolean canadmin;
    public String filter;
    public RecitalField[] fields;
    public RecitalField[] editfields;
    public long recno;
    public long reccount;
    public long fcount;
    public long recsize;
    public boolean autobind;
    public boolean firstrecord;
    public long column;
    public boolean autolock;
    public boolean autorefresh;
    public boolean lockwait;
    public long lockmode;
    public boolean cancel;
    public boolean lockedits;
    public boolean bof;
    public boolean eof;
    public boolean nomatch;
    public boolean addnew;
    public boolean edit;
    public String index;
    public int recordset;
    public String sort;
    public int direction;
    public boolean forwardonly;
    public boolean dirty;
    public String validationrule;
    public String validationtext;
    public String cursorname;
    private final int MAX_FIELDS = 255;

    // Data binding
    public Vector dataBoundField = new Vector(20, 20);
    /**
     * These vectors start with room for 20 entries and grow by 20 at a time. init never touches
     * them, so bindings survive a reset.
     */
    public Vector dataBoundFieldTarget = new Vector(20, 20);
    public Vector dataBoundSQLcolumn = new Vector(20, 20);
    public Vector dataBoundSQLcolumnTarget = new Vector(20, 20);
    public Vector dataBoundTableTarget = new Vector(20, 20);

    public RecitalWorkarea() {
        init();
    }

    /**
     * Only scalars and strings are reset here. fields and editfields are not assigned, so they
     * stay null after construction.
     */
    public void init() {
        query = false;
        wasupdated = false;
        gateway = false;

        validationrule = "";
        validationtext = "";
        sort = "";

        edit = false;
        addnew = false;
        // With no record loaded, bof, eof and nomatch all start true, and recno and reccount start
        // at 0.
        bof = true;
        eof = true;
        dirty = false;
        nomatch = true;
        lockedits = true;
        cancel = false;

        recno = 0;
        alias = "";
	readonly = false;

        filter = "";
        reccount = 0;
        fcount = 0;
        recsize = 0;

        autobind = true;
        firstrecord = true;
        column = 0;

        autolock = false;
        autorefresh = true;
        lockwait = true;
        lockmode = 1;

        index = "";
        recordset = 0;
        direction = 0;
        // Append, delete, update and admin are allowed by default, while readonly and exclusive
        // start off.
        canappend = true;
        candelete = true;
        canupdate = true;
        exclusive = false;
        canadmin = true;

        forwardonly = false;
        cursorname = "";
    }
}
