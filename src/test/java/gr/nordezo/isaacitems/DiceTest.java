package gr.nordezo.isaacitems;

import static org.junit.jupiter.api.Assertions.*;

import gr.nordezo.isaacitems.item.*;
import gr.nordezo.isaacitems.registry.*;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.*;

import org.junit.jupiter.api.*;

class DiceTest {
    private final TestWorld world = new TestWorld(ModItems.D6);

    @AfterEach
    void defaults() throws Exception {
        TestWorld.config("{}");
    }

    @Test
    void d6RerollsTheNearestDroppedItemWithinItsCategory() {
        ItemEntity near = TestWorld.drop(world.level, new ItemStack(Items.IRON_SWORD), 1);
        ItemEntity far = TestWorld.drop(world.level, new ItemStack(Items.IRON_SWORD), 2);

        assertEquals(InteractionResult.SUCCESS, world.use());

        assertSame(Items.DIAMOND_SWORD, near.getItem().getItem());
        assertSame(Items.IRON_SWORD, far.getItem().getItem());
        assertEquals(0, DiceCharge.of(world.player.getMainHandItem()));
        assertTrue(world.player.getCooldowns().isOnCooldown(world.player.getMainHandItem()));
        assertEquals(List.of(ModSounds.D6_ROLL), world.level.playedSounds());
        assertEquals(1, world.player.connection.pending());
    }

    @Test
    void spindownTurnsOneOfTheNearestStackIntoThePreviousRegistryItem() {
        world.hold(ModItems.SPINDOWN_DICE);
        ItemEntity apples = TestWorld.drop(world.level, new ItemStack(Items.GOLDEN_APPLE, 3), 1);

        world.use();

        assertEquals(2, apples.getItem().getCount());
        ItemEntity spawned = (ItemEntity) world.level.getEntities().get(2);
        assertSame(Items.DIAMOND_SHOVEL, spawned.getItem().getItem());
        assertEquals(1, spawned.getItem().getCount());
    }

    @Test
    void aRerollKeepsWhatTheNewItemCanHold() {
        world.hold(ModItems.SPINDOWN_DICE);
        Holder<Enchantment> sharp = Holder.direct(new Enchantment(ItemTags.SWORDS));
        Holder<Enchantment> digging = Holder.direct(new Enchantment(ItemTags.SHOVELS));
        var enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(sharp, 3);
        enchantments.set(digging, 2);
        ItemStack shovel = new ItemStack(Items.DIAMOND_SHOVEL);
        shovel.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        shovel.setDamageValue(1561 / 4);
        shovel.set(DataComponents.CUSTOM_NAME, Component.literal("Digger"));
        ItemEntity dropped = TestWorld.drop(world.level, shovel, 1);
        world.use();

        ItemStack sword = dropped.getItem();
        assertSame(Items.DIAMOND_SWORD, sword.getItem());
        assertEquals(3, sword.get(DataComponents.ENCHANTMENTS).getLevel(sharp));
        assertEquals(0, sword.get(DataComponents.ENCHANTMENTS).getLevel(digging));
        assertEquals(390, sword.getDamageValue());
        assertEquals("Digger", sword.getHoverName().getString());

        var contents = ItemContainerContents.fromItems(List.of(new ItemStack(Items.APPLE)));
        ItemStack box = new ItemStack(Items.WHITE_SHULKER_BOX);
        box.set(DataComponents.CONTAINER, contents);
        TestWorld other = new TestWorld(ModItems.SPINDOWN_DICE);
        ItemEntity droppedBox = TestWorld.drop(other.level, box, 1);
        other.use();
        assertSame(Items.SHULKER_BOX, droppedBox.getItem().getItem());
        assertSame(contents, droppedBox.getItem().get(DataComponents.CONTAINER));
    }

    @Test
    void aDieThatChangesNothingKeepsItsChargeAndSaysWhy() {
        world.player.getMainHandItem().set(ModComponents.CHARGE, 2);
        assertEquals(InteractionResult.FAIL, world.use());
        assertEquals("Not charged: 2/6", world.lastMessage());
        assertFalse(world.player.getCooldowns().isOnCooldown(world.player.getMainHandItem()));

        world.hold(ModItems.D6);
        world.use();
        assertEquals("Nothing nearby to re-roll", world.lastMessage());
        assertEquals(InteractionResult.FAIL, world.use());
        for (int tick = 0; tick < 40; tick++) {
            world.level.tick();
        }
        TestWorld.drop(world.level, new ItemStack(Items.APPLE), 1);
        world.use();
        assertEquals("Apple can't be re-rolled", world.lastMessage());
        assertTrue(DiceCharge.isFull(world.player.getMainHandItem()));
    }

    @Test
    void creativePlayersRollWithoutChargeAndClientsOnlySwing() {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.D6));
        world.player.getAbilities().instabuild = true;
        ItemEntity dropped = TestWorld.drop(world.level, new ItemStack(Items.IRON_SWORD), 1);
        assertEquals(InteractionResult.SUCCESS, world.use());
        assertSame(Items.DIAMOND_SWORD, dropped.getItem().getItem());

        ClientLevel client = new ClientLevel();
        LocalPlayer local = new LocalPlayer(client, "Isaac");
        local.setItemInHand(InteractionHand.MAIN_HAND, world.player.getMainHandItem().copy());
        local.getAbilities().instabuild = true;
        ItemEntity seen = TestWorld.drop(client, new ItemStack(Items.IRON_SWORD), 1);
        assertEquals(InteractionResult.SUCCESS, ModItems.D6.use(client, local, InteractionHand.MAIN_HAND));
        assertSame(Items.IRON_SWORD, seen.getItem().getItem());
    }

    @Test
    void spindownSkipsTheBlacklistAndWrapsAroundAsConfigured() throws Exception {
        // Before the shulker box: the blacklisted command block, then air; the registry
        // ends with the blacklisted barrier and the two dice.
        world.hold(ModItems.SPINDOWN_DICE);
        ItemEntity box = TestWorld.drop(world.level, new ItemStack(Items.SHULKER_BOX), 1);
        world.use();
        assertSame(Items.WHITE_BUNDLE, box.getItem().getItem());

        TestWorld.config("{\"spindownBlacklistEnabled\": false, \"spindownWrapAround\": false}");
        assertSame(Items.COMMAND_BLOCK, SpindownDiceItem.spindownTarget(Items.SHULKER_BOX));
        assertNull(SpindownDiceItem.spindownTarget(Items.COMMAND_BLOCK));
    }
}
