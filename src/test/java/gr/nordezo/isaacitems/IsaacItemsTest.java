/*
 * Tests the whole mod end to end. Each test puts a player named Isaac, holding a fully charged D6,
 * into a fresh server level, then drives items, kills, config files, loot tables, rendering and
 * the GUI through the calls the game itself would make. The helpers share this per-test state:
 * hold swaps the main-hand die and refills it, use fires the held item, drop spawns item entities
 * along the x axis, and config rewrites the JSON file and reloads it. After each test the config
 * is emptied back to {} and any open screen is closed, so settings and screens do not carry into
 * the next test.
 */
package gr.nordezo.isaacitems;

import static gr.nordezo.isaacitems.registry.ModItems.*;
import static net.fabricmc.fabric.api.loot.v3.LootTableSource.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.storage.loot.BuiltInLootTables.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.ModMenu;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;
import gr.nordezo.isaacitems.client.render.*;
import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.item.*;
import gr.nordezo.isaacitems.registry.*;

import java.io.IOException;
import java.nio.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.*;

class IsaacItemsTest {
    /**
     * The file IsaacConfig reads and writes back; the config helper overwrites it, and reset
     * leaves it as an empty object after every test.
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("isaacitems.json");
    // Test classes come first on the classpath, so the game reads a mesh written here.
    private static final Path MESH = Path.of("target/test-classes/assets/isaacitems/geo/spindown_dice.mesh");

    /**
     * A fixed seed keeps the level's random rolls the same on every run.
     */
    private final ServerLevel level = new ServerLevel(RandomSource.create(7));
    /**
     * The roller; join adds it before anything else, so item entities dropped later come after it
     * in the level's entity list.
     */
    private final ServerPlayer player = new ServerPlayer(level, "Isaac");
    /**
     * One shared client; tests that join a server disconnect at their end, and reset clears its
     * screen.
     */
    private final Minecraft client = Minecraft.getInstance();

    @BeforeEach
    void join() {
        // Runs the entrypoints only on the first call, so registries and listeners persist across
        // tests, while JUnit gives each test a new level and player.
        Knot.boot();
        level.addFreshEntity(player);
        // Every test starts with a fully charged D6 in the main hand.
        hold(D6);
    }

    @AfterEach
    void reset() throws Exception {
        // Reloading from empty JSON keeps a test's settings out of the next one.
        config("{}");
        // Closes any screen the Mod Menu test left open.
        client.setScreenAndShow(null);
    }

    /**
     * Replaces the main-hand stack, so components on the previous die are lost, then sets the new
     * one's charge to the configured maximum.
     */
    private void hold(Item die) {
        player.setItemInHand(MAIN_HAND, new ItemStack(die));
        player.getMainHandItem().set(ModComponents.CHARGE, DiceCharge.max());
    }

    /**
     * Calls the held item's use directly, skipping client input, and returns its result for
     * comparison with SUCCESS or FAIL.
     */
    private Object use() {
        return player.getMainHandItem().getItem().use(level, player, MAIN_HAND);
    }

    /**
     * Spawns the stack at (x, 0, 0); the tests pick different x values to put items nearer to or
     * further from the player.
     */
    private static ItemEntity drop(Level level, Item item, int count, double x) {
        ItemEntity entity = new ItemEntity(level, x, 0, 0, new ItemStack(item, count));
        level.addFreshEntity(entity);
        return entity;
    }

    // As the next start does.
    private static void config(String json) throws IOException {
        // Creates the config folder first, so the write does not fail on a fresh directory.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
        // Reloads at once, so the new values apply to the very next call.
        IsaacConfig.load();
    }

    /**
     * Checks the items by id, the creative tab, the spindown HUD element, and that mixins changed
     * each of the four renderer and model classes.
     */
    @Test
    void theStartRegistersBothSidesAndAppliesTheMixins() {
        assertEquals(List.of(D6, SPINDOWN_DICE), List.of(BuiltInRegistries.ITEM.getValue(IsaacItems.id("d6")),
                BuiltInRegistries.ITEM.getValue(IsaacItems.id("spindown_dice"))));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(IsaacItems.id("isaacitems")));
        assertTrue(HudElementRegistry.elements().containsKey(IsaacItems.id("spindown_hud")));
        for (Class<?> target : List.of(AvatarRenderer.class, ItemInHandLayer.class, ItemInHandRenderer.class, PlayerModel.class)) {
            assertTrue(Main.mixedIn(target), target.getSimpleName());
        }
    }

    /**
     * Forty server ticks, which in these tests let the D6 cooldown from an earlier use run out.
     */
    private void cooldown() {
        for (int tick = 0; tick < 40; tick++) {
            level.tick();
        }
    }

    @Test
    void theD6RerollsTheNearestItemWithinItsCategoryOrSaysWhyNot() {
        // Two of six charges: use fails and shows the charge in the overlay message.
        player.getMainHandItem().set(ModComponents.CHARGE, 2);
        assertEquals(FAIL, use());
        // A fresh, full D6; with nothing dropped yet, the roll finds no target.
        hold(D6);
        use();
        cooldown();
        // An apple at distance 1 is found but cannot be re-rolled.
        ItemEntity apple = drop(level, APPLE, 1, 1);
        use();
        assertEquals(List.of("Not charged: 2/6", "Nothing nearby to re-roll", "Apple can't be re-rolled"),
                player.overlayMessages().stream().map(Component::getString).toList());
        // None of the three failures spent any charge.
        assertTrue(DiceCharge.isFull(player.getMainHandItem()));

        cooldown();
        // Of two swords, only the nearer one at 1.5 turns into a diamond sword; the one at 2 and
        // the apple stay as they were.
        ItemEntity near = drop(level, IRON_SWORD, 1, 1.5);
        ItemEntity far = drop(level, IRON_SWORD, 1, 2);
        assertEquals(SUCCESS, use());
        assertEquals(List.of(APPLE, DIAMOND_SWORD, IRON_SWORD), List.of(apple.getItem().getItem(), near.getItem().getItem(), far.getItem().getItem()));
        // The roll empties the charge to 0; by now three packets are queued for the player and
        // three sounds have played, the first being the D6 roll.
        assertEquals(List.of(0, 3, 3), List.of(DiceCharge.of(player.getMainHandItem()), player.connection.pending(), level.playedSounds().size()));
        assertSame(ModSounds.D6_ROLL, level.playedSounds().get(0));
        // Refilling the charge does not lift the cooldown, so an immediate second use fails.
        hold(D6);
        assertEquals(FAIL, use(), "cooling down");
    }

    @Test
    void theSpindownTurnsOneOfAStackIntoThePreviousItemSkippingTheBlacklist() throws Exception {
        player.setItemInHand(MAIN_HAND, new ItemStack(SPINDOWN_DICE));
        // An uncharged spindown still rolls for a player in creative mode.
        player.getAbilities().instabuild = true;
        // From three golden apples one is split off and turned into a diamond shovel, and the
        // other two stay in the original entity.
        ItemEntity apples = drop(level, GOLDEN_APPLE, 3, 1);
        assertEquals(SUCCESS, use());
        // Index 2 is the new entity, since the player and the apple stack were added first.
        ItemStack spawned = ((ItemEntity) level.getEntities().get(2)).getItem();
        assertEquals(List.of(2, 1, DIAMOND_SHOVEL), List.of(apples.getItem().getCount(), spawned.getCount(), spawned.getItem()));

        // Before the shulker box: the blacklisted command block and air; at the end: the barrier and the dice.
        assertSame(GOLDEN_APPLE, SpindownDiceItem.spindownTarget(SHULKER_BOX));
        // With the blacklist and wrap-around off, the command block becomes the shulker box's
        // target, and the command block itself has no target, so null comes back.
        config("{\"spindownBlacklistEnabled\": false, \"spindownWrapAround\": false}");
        assertSame(COMMAND_BLOCK, SpindownDiceItem.spindownTarget(SHULKER_BOX));
        assertNull(SpindownDiceItem.spindownTarget(COMMAND_BLOCK));
    }

    @Test
    void aRerollKeepsWhatTheNewItemCanHold() {
        hold(SPINDOWN_DICE);
        // One enchantment is made for swords and one for shovels, so only the first can stay on a
        // sword.
        Holder<Enchantment> sharp = Holder.direct(new Enchantment(ItemTags.SWORDS));
        Holder<Enchantment> digging = Holder.direct(new Enchantment(ItemTags.SHOVELS));
        var enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(sharp, 3);
        enchantments.set(digging, 2);
        ItemEntity dropped = drop(level, DIAMOND_SHOVEL, 1, 1);
        dropped.getItem().set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        // 1561 / 4 is 390 in integer division; this is the damage the sword must keep.
        dropped.getItem().setDamageValue(1561 / 4);
        dropped.getItem().set(DataComponents.CUSTOM_NAME, Component.literal("Digger"));
        // The spindown turns the diamond shovel into a diamond sword in place.
        use();

        ItemStack sword = dropped.getItem();
        ItemEnchantments kept = sword.get(DataComponents.ENCHANTMENTS);
        // The sword keeps damage 390, the custom name and the sword enchantment at 3, while the
        // shovel-only enchantment drops to level 0.
        assertEquals(List.of(DIAMOND_SWORD, 390, "Digger", 3, 0), List.of(sword.getItem(), sword.getDamageValue(),
                sword.getHoverName().getString(), kept.getLevel(sharp), kept.getLevel(digging)));
    }

    /**
     * Implementing Enemy makes these kills hostile, which the default config requires for a kill
     * to add charge.
     */
    private static class Zombie extends LivingEntity implements Enemy {
        Zombie(Level level) { super(level); }
    }

    @Test
    void killsChargeTheFirstDieThatIsNotFullUntilItCanBeUsed() throws Exception {
        // The starting full D6 is cut to 5 and moved to the off hand; the main hand gets a new D6
        // with no charge set, and a spindown waits in slot 5.
        ItemStack offhand = player.getMainHandItem();
        offhand.set(ModComponents.CHARGE, 5);
        player.setItemInHand(OFF_HAND, offhand);
        player.setItemInHand(MAIN_HAND, new ItemStack(D6));
        ItemStack stored = new ItemStack(SPINDOWN_DICE);
        player.getInventory().setItem(5, stored);
        // A plain living entity is not an Enemy, so while only hostile kills count, its first
        // death adds nothing.
        LivingEntity pig = new LivingEntity(level) { };
        for (LivingEntity killed : List.of(pig, new Zombie(level), new Zombie(level), new Zombie(level), new Zombie(level))) {
            killed.die(new DamageSource(player));
        }
        // Draws the main-hand die into a 16 by 16 slot, so the charge bar of a partly charged die
        // can be read back.
        GuiGraphicsExtractor slot = new GuiGraphicsExtractor(16, 16);
        slot.item(player.getMainHandItem(), 0, 0);
        assertEquals(List.of(7, 0xFFAA00), List.of(slot.drawn().get(1).width(), slot.drawn().get(1).color()));

        // Turning hostile-only off lets the pig's later deaths count.
        config("{\"diceChargeHostileOnly\": false}");
        for (int kill = 0; kill < 4; kill++) {
            pig.die(new DamageSource(player));
        }
        // Eight kills count in all, four zombies and four pigs; they leave both held dice full and
        // give the stored spindown 1.
        assertEquals(List.of(6, 6, 1), List.of(DiceCharge.of(offhand), DiceCharge.of(player.getMainHandItem()), DiceCharge.of(stored)));
        drop(level, IRON_SWORD, 1, 1);
        // The main-hand D6 is now full and can roll the sword.
        assertEquals(SUCCESS, use());
    }

    @Test
    void theConfigFileIsWrittenReadWrittenBackAndSurvivesBreaking() throws Exception {
        // With no file present, load writes one holding every default.
        Files.delete(CONFIG);
        IsaacConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"diceMaxCharge\": 6"));
        config("{\"diceMaxCharge\": 3}");
        // Keys missing from the file are written back with their defaults, so spindownWrapAround
        // appears even though only diceMaxCharge was given.
        assertTrue(DiceCharge.max() == 3 && Files.readString(CONFIG).contains("\"spindownWrapAround\": true"));
        config("{}");
        // Unfinished JSON does not make loading throw, and the maximum stays at the default 6.
        config("{\"diceMaxCharge\": ");
        assertEquals(6, DiceCharge.max());
    }

    /**
     * The fraction of 20000 seeded rolls of the table whose loot holds the die, a repeatable
     * estimate of its chance.
     */
    private static double share(ResourceKey<LootTable> key, LootTableSource source, Item die) throws Exception {
        LootTable table = LootTable.load(key, source);
        RandomSource random = RandomSource.create(42);
        return IntStream.range(0, 20000).filter(roll -> table.getRandomItems(random).stream().anyMatch(s -> s.is(die))).count() / 20000.0;
    }

    @Test
    void theTabListsBothDiceAndBuiltInChestsRollThem() throws Exception {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(IsaacItems.id("isaacitems"));
        // The contents are built first so that getDisplayItems has something to list.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(List.of("Isaac Items", D6), List.of(tab.getDisplayName().getString(), tab.getIconItem().getItem()));
        assertEquals(List.of(D6, SPINDOWN_DICE), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        // About 12% of bastion treasure rolls hold a D6, give or take one point, and about 1% of
        // ancient city rolls hold a spindown.
        assertEquals(0.12, share(BASTION_TREASURE, VANILLA, D6), 0.01);
        assertEquals(0.01, share(ANCIENT_CITY, VANILLA, SPINDOWN_DICE), 0.003);
        // Zero: the D6 is not added to ancient cities, nor to a bastion table that comes from a
        // data pack instead of a built-in source.
        assertEquals(0, share(ANCIENT_CITY, VANILLA, D6) + share(BASTION_TREASURE, DATA_PACK, D6));
    }

    /**
     * Ticks the client, which advances the animations, then renders one frame at partial tick 0
     * and returns what it submitted.
     */
    private SubmitNodeCollector frameAfter(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            client.tick();
        }
        return client.renderFrame(0);
    }

    /**
     * m31 of the JOML pose matrix is its Y translation, so this lists how high each matching
     * submit was drawn.
     */
    private static List<Float> heights(SubmitNodeCollector frame, String what) {
        return frame.submits().stream().filter(s -> s.what().equals(what)).map(s -> s.pose().m31()).toList();
    }

    @Test
    void theRollShowsForTheRollerInFirstPersonAndForTrackersInThirdPerson() {
        // The tracker stands 5 blocks away, inside tracking range; the far player at 500 is
        // outside it.
        ServerPlayer tracker = new ServerPlayer(level, "Tracker");
        ServerPlayer far = new ServerPlayer(level, "Far");
        tracker.setPos(5, 0, 0);
        far.setPos(500, 0, 0);
        level.addFreshEntity(tracker);
        level.addFreshEntity(far);
        use();
        // The roll packet reaches the roller and the tracker only.
        assertEquals(List.of(1, 1, 0), List.of(player.connection.pending(), tracker.connection.pending(), far.connection.pending()));

        // First person as the roller: the D6 is drawn once, at 0.28, and the off-hand sword is
        // still drawn.
        client.joinServer(player);
        client.player.setItemInHand(MAIN_HAND, new ItemStack(D6));
        client.player.setItemInHand(OFF_HAND, new ItemStack(IRON_SWORD));
        SubmitNodeCollector frame = frameAfter(10);
        // An m11 other than 1 shows the right arm rotated by the roll.
        assertNotEquals(1.0F, frame.submits().stream().filter(s -> s.what().equals("right_arm")).findFirst().orElseThrow().pose().m11());
        assertEquals(List.of(0.28F), heights(frame, "isaacitems:item/d6"));
        assertEquals(1, heights(frame, "minecraft:item/iron_sword").size());
        // Disconnecting clears the tracked die for the roller's id.
        client.disconnect();
        assertNull(D6AnimationTracker.die(player.getId()));

        // Third person as the tracker: a client-side copy of the roller takes its entity id, so
        // the roll state received for that id applies to it.
        client.joinServer(tracker);
        LocalPlayer roller = new LocalPlayer(client.level, "Isaac");
        roller.setId(player.getId());
        roller.setItemInHand(MAIN_HAND, new ItemStack(D6));
        client.level.addFreshEntity(roller);
        frame = frameAfter(10);
        PlayerModel model = client.avatarRenderer().getModel();
        // Ten ticks in, the arm is raised to -2.9 radians and the head is tipped to -0.55.
        assertEquals(List.of(-2.9F, -0.55F), List.of(model.rightArm.xRot, model.head.xRot));
        List<Float> dice = heights(frame, "isaacitems:item/d6");
        assertTrue(dice.size() == 1 && dice.get(0) > 2.5F, "hovering, not held");
        // Ten more ticks end the animation: the arm rests at 0 and the die is drawn low again, in
        // the hand.
        frame = frameAfter(10);
        assertEquals(0.0F, model.rightArm.xRot);
        assertTrue(heights(frame, "isaacitems:item/d6").get(0) < 1.0F);
        client.disconnect();
    }

    /**
     * Extracts the GUI with the cursor at 0,0 and partial tick 0, and keeps the text of the drawn
     * elements of one kind.
     */
    private List<String> gui(String kind) {
        return client.extractGui(0, 0, 0).drawn().stream().filter(d -> d.kind().equals(kind)).map(GuiGraphicsExtractor.Drawn::text).toList();
    }

    @Test
    void holdingASpindownPreviewsWhatItWouldMakeOfTheNearestItem() throws Exception {
        client.joinServer(player);
        drop(client.level, DIAMOND_SWORD, 1, 1);
        // With no spindown held, there is no preview text even though an item lies nearby.
        assertEquals(List.of(), gui("text"));
        // Holding a spindown in the off hand is enough to preview the diamond sword becoming an
        // iron sword.
        client.player.setItemInHand(OFF_HAND, new ItemStack(SPINDOWN_DICE));
        assertEquals(List.of("Spindown", "→", "Iron Sword"), gui("text"));
        assertEquals(List.of("minecraft:diamond_sword", "minecraft:iron_sword"), gui("item"));
        client.disconnect();
    }

    @Test
    void theConfigScreenFromModMenuTogglesMovesAndSavesThePreview() throws Exception {
        Screen parent = new Screen(Component.literal("Mods")) { };
        client.setScreenAndShow(parent);
        // Opens the screen through the mod's Mod Menu entrypoint, with the Mods screen above as
        // its parent.
        assertTrue(ModMenu.openConfigScreen());
        Screen screen = client.screen;
        assertTrue(gui("text").containsAll(List.of("Isaac Items", "Done")));
        // The click at (100, 220) turns the preview off, and the second click turns it back on.
        screen.mouseClicked(new MouseButtonEvent(100, 220, 0), false);
        assertTrue(gui("text").contains("Spindown preview: OFF"));
        screen.mouseClicked(new MouseButtonEvent(100, 220, 0), false);
        // Drags the preview from the top-left corner to (900, 900), past the bottom right of the
        // screen.
        screen.mouseClicked(new MouseButtonEvent(10, 10, 0), false);
        screen.mouseDragged(new MouseButtonEvent(900, 900, 0), 890, 890);
        screen.mouseReleased(new MouseButtonEvent(900, 900, 0));
        // The click at (300, 220) closes the screen, which saves the config and returns to the
        // parent.
        screen.mouseClicked(new MouseButtonEvent(300, 220, 0), false);

        assertSame(parent, client.screen);
        var saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        // The drag ends anchored at the bottom right with zero offsets.
        assertEquals(List.of("true", "\"BOTTOM_RIGHT\"", "0", "0"), List.of("spindownHudEnabled", "spindownHudAnchor", "spindownHudOffsetX",
                "spindownHudOffsetY").stream().map(key -> saved.get(key).toString()).toList());
    }

    /** A mesh whose vertex floats count up from 0. */
    private static byte[] mesh(String magic, int version, int opaque, int blended, int vertices) {
        // A 16-byte header (magic, then the version, opaque and blended counts as ints), then 8
        // floats (32 bytes) per vertex, all little-endian.
        ByteBuffer buf = ByteBuffer.allocate(16 + vertices * 32).order(ByteOrder.LITTLE_ENDIAN);
        buf.put(magic.getBytes()).putInt(version).putInt(opaque).putInt(blended);
        for (int i = 0; i < vertices * 8; i++) {
            buf.putFloat(i);
        }
        return buf.array();
    }

    @Test
    void aSpindownDiceDrawsTheMeshOfItsItemDefinition() throws Exception {
        // Three opaque and three blended vertices: one triangle each.
        Files.write(Files.createDirectories(MESH.getParent()).resolve(MESH.getFileName()), mesh("IMSH", 1, 3, 3, 6));
        var state = new ItemStackRenderState();
        client.getItemModelResolver().updateForLiving(state, new ItemStack(SPINDOWN_DICE), ItemDisplayContext.NONE, null);
        var frame = new SubmitNodeCollector();
        state.submit(new PoseStack(), frame, 0, 0, 0);

        // The opaque triangle goes to a cutout layer first, and the blended one to a translucent
        // layer second.
        assertEquals(List.of("entity_cutout0", "entity_translucent1"), frame.submits().stream().map(s -> s.renderType().name() + s.order()).toList());
        // The translucent triangle from float 24 on, moved to the block centre, its last corner repeated.
        var translucent = frame.submits().get(1).vertices();
        assertArrayEquals(new float[] {24.5F, 25.5F, 26.5F}, translucent.get(0));
        assertArrayEquals(translucent.get(2), translucent.get(3));
    }

    @Test
    void brokenMeshesAreRejectedAndDrawNothing() throws Exception {
        Path bad = Files.createDirectories(MESH.getParent()).resolve("bad.mesh");
        // Too short for a header, wrong magic, an unsupported version, an opaque count of 2 that
        // makes no whole triangle, and 3 opaque vertices with only 2 present.
        for (byte[] bytes : List.of(new byte[8], mesh("MESH", 1, 0, 0, 0), mesh("IMSH", 2, 0, 0, 0), mesh("IMSH", 1, 2, 0, 2),
                mesh("IMSH", 1, 3, 0, 2))) {
            Files.write(bad, bytes);
            assertThrows(IOException.class, () -> ItemMesh.load(client.getResourceManager(), IsaacItems.id("geo/bad.mesh")));
        }
        // Overwrites the dice mesh that aSpindownDiceDrawsTheMeshOfItsItemDefinition reads with a
        // broken one, so the baked renderer has no mesh and submits nothing.
        Files.write(MESH, new byte[8]);
        var frame = new SubmitNodeCollector();
        new SpindownDiceSpecialRenderer.Unbaked().bake(null).submit(new PoseStack(), frame, 0, 0, false, 0);
        assertEquals(List.of(), frame.submits());
    }
}
