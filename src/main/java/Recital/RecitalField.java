package Recital;

/**
 *
 * This class holds the definition of one field (column) in the database
 */
public class RecitalField {

    public String name = "";
    public String datatype = "";
    public int length;
}
