package gr.nordezo.isaacitems.item;

import gr.nordezo.isaacitems.IsaacItems;
import gr.nordezo.isaacitems.network.ModNetworking;
import gr.nordezo.isaacitems.registry.ModSounds;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.SeededContainerLoot;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * A die that re-rolls one nearby dropped item in place.
 *
 * <p>Shared between {@link D6Item} and {@link SpindownDiceItem}. The two
 * differ in one decision - what should this item become? - which
 * {@link #chooseReplacement} makes. Everything else is the same scan, the same
 * cooldown, the same charge, and the same carry-over rules.
 *
 * <p>Both dice key off {@link #chooseReplacement} and {@link #noTargetKey()}, so adding a third die is just a
 * {@code chooseReplacement()} implementation
 */
public abstract class RerollDiceItem extends Item{
    /** Cooldown after each use, in ticks. */
    public static final int COOLDOWN_TICKS = 40;

    /** How far the scan box reaches from the player horizontally. */
    public static final double SCAN_RADIUS = 2.5;

    /** How far below the player the scan box reaches. */
    public static final double SCAN_DEPTH = 2.0;

    /** How far above the player the scan box reaches. */
    public static final double SCAN_HEIGHT = 2.0;

    /** Colour of the charge bar while the die is charging. */
    private static final int BAR_COLOUR_CHARGING = 0xFFAA00;

    protected RerollDiceItem(Item.Properties properties) {
        super(properties);
    }

    protected abstract Item chooseReplacement(ItemStack original, RandomSource random);

    /** Translation key of the "nothing nearby can be re-rolled" message. */
    protected abstract String noTargetKey();

    /** A dropped item and what it will become. */
    private record Target(ItemEntity entity, Item replacement){}

    /** Candidates, nearest first. */
    public static List<ItemEntity> droppedAround(Level level, Player player) {
        var area = new AABB(player.getX() - SCAN_RADIUS, player.getY() - SCAN_DEPTH, player.getZ() - SCAN_RADIUS,
                player.getX() + SCAN_RADIUS, player.getY() + SCAN_HEIGHT, player.getZ() + SCAN_RADIUS);
        List<ItemEntity> dropped = level.getEntitiesOfClass(ItemEntity.class, area);
        dropped.sort(Comparator.comparingDouble(entity -> entity.distanceToSqr(player)));

        return dropped;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(held)) {
            return InteractionResult.FAIL;
        }

        // Creative players roll without charge.
        boolean free = player.getAbilities().instabuild;
        if (!free && !DiceCharge.isFull(held)) {
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.sendOverlayMessage(Component.translatable(
                        "isaacitems.dice.not_charged", DiceCharge.of(held), DiceCharge.max()));
            }
            // Hand us back nothing: no cooldown, no sound, just a nudge.
            return InteractionResult.FAIL;
        }

        if (level.isClientSide()) {
            // Swing on the client, reroll once on the server.
            return InteractionResult.SUCCESS;
        }

        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                ModSounds.D6_ROLL, SoundSource.PLAYERS, 1.0f, 1.0f);
        ModNetworking.sendD6Roll(player, this);

        List<ItemEntity> dropped = droppedAround(level, player);
        Target target = findTarget(dropped, level.getRandom());

        if (target != null) {
            rerollOne(level, target);
            if (!free) {
                DiceCharge.clear(held);
            }

        } else if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendOverlayMessage(nothingToDo(dropped));
        }

        player.getCooldowns().addCooldown(held, COOLDOWN_TICKS);

        IsaacItems.LOGGER.debug("{} used by {}: {}", getClass().getSimpleName(), player.getName().getString(),
                target == null ? "nothing in range" : "changed one item");

        return InteractionResult.SUCCESS;
    }

    /**
     * The first candidate (nearest, given the caller's sorted list) that has an
     * allowed replacement, or {@code null} if nothing can be re-rolled into
     * something new.
     */
    private Target findTarget(List<ItemEntity> dropped, RandomSource random) {
        for (ItemEntity entity : dropped) {
            ItemStack stack = entity.getItem();
            if (stack.isEmpty()) {
                continue;
            }
            Item replacement = chooseReplacement(stack, random);
            if (replacement != null && replacement != stack.getItem()) {
                return new Target(entity, replacement);
            }
        }
        return null;
    }

    private Component nothingToDo(List<ItemEntity> dropped) {
        for (ItemEntity entity : dropped) {
            ItemStack stack = entity.getItem();
            if (!stack.isEmpty()) {
                return Component.translatable(noTargetKey(), stack.getHoverName());
            }
        }

        return Component.translatable("isaacitems.dice.nothing_nearby");
    }


    private void rerollOne(Level level, Target target) {
        ItemEntity entity = target.entity();
        ItemStack original = entity.getItem();

        ItemStack rerolled = new ItemStack(target.replacement(), 1);
        carryOverEnchantments(original, rerolled);
        carryOverContainerContents(original, rerolled);
        carryOverDurability(original, rerolled);
        copyComponent(original, rerolled, DataComponents.CUSTOM_NAME);

        if (original.getCount() <= 1) {
            entity.setItem(rerolled);
            return;
        }

        ItemStack remaining = original.copy();
        remaining.shrink(1);
        entity.setItem(remaining);

        if (level instanceof ServerLevel serverLevel) {
            ItemEntity spawned = new ItemEntity(serverLevel, entity.getX(), entity.getY(), entity.getZ(), rerolled);
            spawned.setDefaultPickUpDelay();
            serverLevel.addFreshEntity(spawned);
        }
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return !DiceCharge.isFull(stack);
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        return Mth.clamp(Math.round(13.0F * DiceCharge.of(stack) / DiceCharge.max()), 0, 13);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return BAR_COLOUR_CHARGING;
    }

    // Re-roll amends the item: enchantments carry over only where the new item
    // supports them.

    private static void carryOverEnchantments(ItemStack from, ItemStack to) {
        ItemEnchantments enchantments = from.get(DataComponents.ENCHANTMENTS);
        if (enchantments == null || enchantments.isEmpty()) {
            return;
        }

        ItemEnchantments.Mutable kept = new ItemEnchantments.Mutable(enchantments);
        kept.removeIf(enchantment -> !enchantment.value().isSupportedItem(to));

        ItemEnchantments result = kept.toImmutable();
        if (!result.isEmpty()) {
            to.set(DataComponents.ENCHANTMENTS, result);
        }
    }

    private static <T> void copyComponent(ItemStack from, ItemStack to, DataComponentType<T> type) {
        T value = from.get(type);
        if (value != null) {
            to.set(type, value);
        }
    }

    private static void carryOverDurability(ItemStack from, ItemStack to) {
        if (!from.isDamageableItem() || !to.isDamageableItem()) {
            return;
        }

        int fromMax = from.getMaxDamage();
        int toMax = to.getMaxDamage();
        if (fromMax <= 0 || toMax <= 0) {
            return;
        }

        double remainingFraction = 1.0 - (double) from.getDamageValue() / fromMax;
        int newDamage = toMax - (int) Math.round(remainingFraction * toMax);
        to.setDamageValue(Mth.clamp(newDamage, 0, toMax - 1));
    }

    /**
     * Container contents, unrolled container loot and bundle contents move over
     * to the re-rolled item.
     */
    private static void carryOverContainerContents(ItemStack from, ItemStack to) {
        ItemContainerContents container = from.get(DataComponents.CONTAINER);
        if (container != null) {
            to.set(DataComponents.CONTAINER, container);
        }

        SeededContainerLoot containerLoot = from.get(DataComponents.CONTAINER_LOOT);
        if (containerLoot != null) {
            to.set(DataComponents.CONTAINER_LOOT, containerLoot);
        }

        BundleContents bundle = from.get(DataComponents.BUNDLE_CONTENTS);
        if (bundle != null) {
            to.set(DataComponents.BUNDLE_CONTENTS, bundle);
        }
    }
}
