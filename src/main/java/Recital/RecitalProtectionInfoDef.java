package Recital;

/**
 *
 * This class holds the protection information about a field (column) in the database
 */
public class RecitalProtectionInfoDef {
}
