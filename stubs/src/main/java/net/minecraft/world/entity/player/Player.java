// Stand-in for Minecraft 26.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }
    public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    private int slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND;
    }
    /**
     * Only counts down item cooldowns, unlike the game's tick, which also runs the full
     * living-entity update.
     */
    @Override
    public void tick() { cooldowns.tick(); }
}
