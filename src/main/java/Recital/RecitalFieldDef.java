/*
 * Holds a fixed table of 255 column descriptors and a count of how many are in use. Every slot is
 * preallocated, so an entry can be filled in place without a null check.
 */
package Recital;

/**
 *
 * This class holds information about a field (column) in the database
 */
public class RecitalFieldDef {

    public int nfields;
    public RecitalField[] fdef;
    public final int MAX_FIELDS = 255;

    public RecitalFieldDef() {
        init();
    }

    public void init() {
        nfields = 0;
        fdef = new RecitalField[MAX_FIELDS];
        for (int i = 0; i < MAX_FIELDS; i++) {
            fdef[i] = new RecitalField();
        }
    }

    public void list() {
        System.out.println("nfields=" + nfields);
        // Only the first nfields slots are printed, so preallocated entries past the count stay
        // hidden.
        for (int i = 0; i < nfields; i++) {
            System.out.println(fdef[i].name + "," + fdef[i].datatype + "," + fdef[i].length);
        }
    }
}
