package Recital;

/**
 *
 * This class holds the security information about a field (column) in the database
 */
public class RecitalSecurityInfoDef {
}
