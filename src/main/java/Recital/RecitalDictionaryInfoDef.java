package Recital;

/**
 *
 * This class holds the dictionary information about a field (column) in the database
 */
public class RecitalDictionaryInfoDef {
}
