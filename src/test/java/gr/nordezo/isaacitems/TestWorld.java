package gr.nordezo.isaacitems;

import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.item.DiceCharge;
import gr.nordezo.isaacitems.registry.ModComponents;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The booted mod, a server level and a player in it holding a charged die. */
class TestWorld {
    final ServerLevel level;
    final ServerPlayer player;

    TestWorld(Item die) {
        Knot.boot();
        level = new ServerLevel(RandomSource.create(7));
        player = new ServerPlayer(level, "Isaac");
        level.addFreshEntity(player);
        hold(die);
    }

    void hold(Item die) {
        ItemStack stack = new ItemStack(die);
        stack.set(ModComponents.CHARGE, DiceCharge.max());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    InteractionResult use() {
        return player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
    }

    String lastMessage() {
        return player.overlayMessages().get(player.overlayMessages().size() - 1).getString();
    }

    static ItemEntity drop(Level level, ItemStack stack, double x) {
        ItemEntity entity = new ItemEntity(level, x, 0, 0, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Writes the config file and loads it, as the next start does. */
    static Path config(String json) throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("isaacitems.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        IsaacConfig.load();
        return file;
    }
}
