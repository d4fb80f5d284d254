// Stand-in for Minecraft 26.1's Minecraft: the client, whose frames record what they draw.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.*;

public class Minecraft {
    // A 1280x720 window at GUI scale 3.
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private ClientPacketListener connection;
    private final ResourceManager resourceManager = new ResourceManager();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver(resourceManager);
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private AvatarRenderer avatarRenderer;

    public static Minecraft getInstance() { return INSTANCE; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }

    /** Made once the mods' layer callbacks are registered. */
    public AvatarRenderer avatarRenderer() {
        // Built once, on first use, so only layer callbacks registered before then are applied,
        // whereas the game rebuilds its renderers on each resource reload.
        if (avatarRenderer == null) {
            avatarRenderer = new AvatarRenderer();
        }
        return avatarRenderer;
    }

    /** A fresh client level, its player under the server player's id. */
    public void joinServer(ServerPlayer serverPlayer) {
        level = new ClientLevel();
        player = new LocalPlayer(level, serverPlayer.getName().getString());
        player.setId(serverPlayer.getId());
        level.addFreshEntity(player);
        connection = new ClientPacketListener(serverPlayer.connection);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
        connection = null;
        level = null;
        player = null;
    }

    public void tick() {
        // Every queued packet is handled on this thread, in arrival order, before the level ticks.
        for (byte[] packet = connection.connection().poll(); packet != null; packet = connection.connection().poll()) {
            ClientPlayNetworking.handle(packet, this);
        }
        level.tick();
    }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** Other players in third person, then this player's hands. */
    public SubmitNodeCollector renderFrame(float partialTick) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        for (Entity entity : level.getEntities()) {
            // Only other avatars are drawn in third person, so this player is seen only through
            // the first-person hands, with no third-person view.
            if (entity instanceof Avatar avatar && entity != player) {
                AvatarRenderState state = new AvatarRenderState();
                avatarRenderer().extractRenderState(avatar, state, partialTick);
                PoseStack poseStack = new PoseStack();
                poseStack.translate((float) entity.getX(), (float) entity.getY(), (float) entity.getZ());
                avatarRenderer().submit(state, poseStack, collector, FULL_BRIGHT);
            }
        }
        itemInHandRenderer.submitHandsWithItems(partialTick, new PoseStack(), collector, player, FULL_BRIGHT);
        return collector;
    }

    /** The HUD while in a world, then the open screen. */
    public GuiGraphicsExtractor extractGui(int mouseX, int mouseY, float partialTick) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        // Once disconnect clears the player, the HUD is skipped and only the open screen is drawn.
        if (player != null) {
            HudElementRegistry.extractAll(graphics, runsNormally -> partialTick);
        }
        if (screen != null) {
            screen.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
        return graphics;
    }
}
