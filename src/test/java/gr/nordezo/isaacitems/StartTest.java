package gr.nordezo.isaacitems;

import static org.junit.jupiter.api.Assertions.*;

import gr.nordezo.isaacitems.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void bootingFromFabricModJsonRunsBothInitializersAndAppliesTheMixins() {
        Knot.boot();
        assertSame(ModItems.D6, BuiltInRegistries.ITEM.getValue(IsaacItems.id("d6")));
        assertSame(ModItems.SPINDOWN_DICE, BuiltInRegistries.ITEM.getValue(IsaacItems.id("spindown_dice")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(IsaacItems.id("isaacitems")));
        assertTrue(HudElementRegistry.elements().containsKey(IsaacItems.id("spindown_hud")));
        for (Class<?> target : List.of(AvatarRenderer.class, ItemInHandLayer.class, ItemInHandRenderer.class, PlayerModel.class)) {
            assertTrue(Main.mixedIn(target), target.getSimpleName());
        }
    }
}
