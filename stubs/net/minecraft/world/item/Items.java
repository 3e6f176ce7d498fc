// Stand-in for Minecraft's Items: the books the mod names, and two to play with.
package net.minecraft.world.item;

public final class Items {

    public static final Item f_42517_ = new Item("Book", "book"); // BOOK
    public static final Item f_42690_ = new Item("Enchanted Book", "book"); // ENCHANTED_BOOK
    public static final Item DIAMOND_SWORD = new Item("Diamond Sword", "sword");
    public static final Item DIAMOND_CHESTPLATE = new Item("Diamond Chestplate", "armour");

    private Items() {}
}
