/*
 * Holds one mutable text style name string, set at construction and readable or replaceable
 * through its getter and setter.
 */
package my.world.clock.neon.digital.util;

public class ItemDate {
    String textStyleName;

    public ItemDate(String textStyleName) {
        this.textStyleName = textStyleName;
    }

    public String getTextStyleName() {
        return textStyleName;
    }

    public void setTextStyleName(String textStyleName) {
        this.textStyleName = textStyleName;
    }
}
