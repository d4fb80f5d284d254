package gr.nordezo.isaacitems.registry;

import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.item.DiceCharge;
import gr.nordezo.isaacitems.item.RerollDiceItem;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Charges dice on player kills, per {@link IsaacConfig#diceChargeHostileOnly}. */
public final class ModEvents {
    private ModEvents() {
    }

    public static void initialize() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((level, killer, killed, source) -> {
            if (!(killer instanceof Player player)) {
                return;
            }
            if (IsaacConfig.get().diceChargeHostileOnly && !(killed instanceof Enemy)) {
                return;
            }

            ItemStack die = firstDieToCharge(player);
            if (!die.isEmpty()) {
                DiceCharge.add(die, CHARGE_PER_KILL);
            }
        });
    }

    private static final int CHARGE_PER_KILL = 1;

    /**
     * Picks which die absorbs a kill: offhand first, then a mainhand die, then the
     * first die found anywhere in the inventory. Returns {@link ItemStack#EMPTY} if
     * nothing qualifies (no die in the inventory, or all dice full).
     */
    private static ItemStack firstDieToCharge(Player player) {
        ItemStack offhand = player.getItemInHand(InteractionHand.OFF_HAND);
        if (canTakeCharge(offhand)) return offhand;

        ItemStack mainhand = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (canTakeCharge(mainhand)) return mainhand;

        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (canTakeCharge(stack)) return stack;
        }
        return ItemStack.EMPTY;
    }

    private static boolean canTakeCharge(ItemStack stack) {
        return stack.getItem() instanceof RerollDiceItem && !DiceCharge.isFull(stack);
    }
}
