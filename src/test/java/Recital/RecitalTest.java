/*
 * Tests the field-definition, field-information and workarea classes by setting their public
 * fields directly and checking what list and init leave behind. Each test changes state first so
 * that init is shown to reset it.
 */
package Recital;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/**
 *
 * This class holds the tests of the field-definition and workarea classes.
 */
public class RecitalTest {

    @Test
    public void fieldDefListsTheFirstNfieldsAndInitStartsOver() {
        RecitalFieldDef def = new RecitalFieldDef();
        def.nfields = 1;
        def.fdef[0].name = "NAME";
        def.fdef[0].datatype = "C";
        def.fdef[0].length = 20;
        def.fdef[1].name = "UNLISTED";
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // System.out is swapped for a buffer while list runs and put back before asserting, so
        // list's output can be compared as a string.
        System.setOut(new PrintStream(bytes, true));
        def.list();
        System.setOut(out);
        // %n gives the platform line separator that println writes; the second slot is not
        // expected because nfields is 1.
        assertEquals(String.format("nfields=1%nNAME,C,20%n"), bytes.toString());
        def.init();
        assertEquals(0, def.nfields);
        assertEquals("", def.fdef[0].name);
    }

    @Test
    public void fieldInfoDefFillsEverySlot() {
        RecitalFieldInfoDef info = new RecitalFieldInfoDef();
        // The first pass checks the fresh object; the second checks the same slots after init has
        // undone the changes made below.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < info.MAX_FIELDS; i++) {
                assertTrue(info.fdef[i] != null && info.dictionary[i] != null && info.protection[i] != null);
                assertTrue(!info.index[i] && info.indexKey[i].equals(""));
            }
            assertTrue(info.nfields == 0 && info.triggers != null && info.security != null);
            info.nfields = 3;
            info.dictionary[254] = null;
            info.index[4] = true;
            info.triggers = null;
            info.init();
        }
    }

    @Test
    public void workareaInitRestoresDefaultsAndKeepsFields() {
        RecitalWorkarea workarea = new RecitalWorkarea();
        workarea.fields = new RecitalField[1];
        workarea.dataBoundField.add("NAME");
        workarea.recno = 5;
        workarea.eof = false;
        workarea.alias = "customers";
        // fields and dataBoundField are set before init and checked after, so init must leave them
        // as they are.
        workarea.init();
        assertTrue(workarea.recno == 0 && workarea.bof && workarea.eof && workarea.alias.equals(""));
        assertTrue(workarea.fields.length == 1 && workarea.dataBoundField.size() == 1);
    }
}
