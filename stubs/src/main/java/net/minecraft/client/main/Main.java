// Stand-in for Minecraft 26.1's client main: boots the mods and reports what they registered.
package net.minecraft.client.main;

import java.util.Arrays;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Main {
    public static void main(String[] args) {
        // Boots the mods and prints what they registered and mixed in, where Minecraft's client
        // main parses its arguments and starts the game.
        Knot.boot();
        System.out.println("Registered: " + Stream.of(BuiltInRegistries.ITEM, BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.SOUND_EVENT,
                BuiltInRegistries.CREATIVE_MODE_TAB).flatMap(registry -> registry.keySet().stream()).filter(id -> !id.namespace().equals("minecraft")).toList()
                + ", HUD " + HudElementRegistry.elements().keySet() + ", player layers "
                + Minecraft.getInstance().avatarRenderer().layers().stream().map(layer -> layer.getClass().getSimpleName()).toList());
        System.out.println("Mixed in: " + Stream.of(AvatarRenderer.class, ItemInHandLayer.class, ItemInHandRenderer.class, PlayerModel.class)
                .filter(Main::mixedIn).map(Class::getSimpleName).toList());
    }

    /** Mixin merges each handler into its target under a name that keeps the mod's prefix. */
    public static boolean mixedIn(Class<?> target) {
        return Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains("isaacitems$"));
    }
}
