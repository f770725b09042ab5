package Recital;

/**
 *
 * This class holds the triggers information about a field (column) in the database
 */
public class RecitalTriggersInfoDef {
}
