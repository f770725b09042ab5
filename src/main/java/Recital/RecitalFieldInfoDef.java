/*
 * Extends the column table with extra arrays for dictionary, protection, index flag and index key,
 * each MAX_FIELDS long and matched to fdef by position. It also adds one trigger object and one
 * security object.
 */
package Recital;

/**
 *
 * This class holds more information about a field (column) in the
 * database
 */
public class RecitalFieldInfoDef extends RecitalFieldDef {

    public RecitalDictionaryInfoDef[] dictionary;
    public RecitalTriggersInfoDef triggers;
    public RecitalSecurityInfoDef security;
    public RecitalProtectionInfoDef[] protection;
    public boolean[] index;
    public String[] indexKey;

    public RecitalFieldInfoDef() {
        // The superclass constructor also calls init, and that call dispatches to this override.
        // Construction therefore runs init twice, and the second pass replaces every array with
        // new ones.
        init();
    }

    public void init() {
        // Calling the parent first resets nfields and rebuilds fdef, so all per-column arrays end
        // up the same length.
        super.init();
        int i;
        dictionary = new RecitalDictionaryInfoDef[MAX_FIELDS];
        for (i = 0; i < MAX_FIELDS; i++) {
            dictionary[i] = new RecitalDictionaryInfoDef();
        }

        protection = new RecitalProtectionInfoDef[MAX_FIELDS];
        for (i = 0; i < MAX_FIELDS; i++) {
            protection[i] = new RecitalProtectionInfoDef();
        }
        index = new boolean[MAX_FIELDS];
        for (i = 0; i < MAX_FIELDS; i++) {
            index[i] = false;
        }
        indexKey = new String[MAX_FIELDS];
        for (i = 0; i < MAX_FIELDS; i++) {
            // Empty strings rather than null give every column a key that can be read or compared
            // without a null check.
            indexKey[i] = "";
        }

        triggers = new RecitalTriggersInfoDef();
        security = new RecitalSecurityInfoDef();
    }
}
