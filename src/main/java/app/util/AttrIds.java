/*
 * Exposes one static array holding ten consecutive int constants.
 */
package app.util;

public final class AttrIds {
    public static final int[] attrIds = { 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617 };
}
