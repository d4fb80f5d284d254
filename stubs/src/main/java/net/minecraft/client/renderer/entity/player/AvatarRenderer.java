// Stand-in for Minecraft 26.1's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

public class AvatarRenderer implements RenderLayerParent<AvatarRenderState, PlayerModel> {
    private final PlayerModel model = new PlayerModel(new ModelPart(Map.of("head", new ModelPart(Map.of()),
            "right_arm", new ModelPart(Map.of()), "left_arm", new ModelPart(Map.of()))));
    private final List<RenderLayer<AvatarRenderState, PlayerModel>> layers = new ArrayList<>();
    @SuppressWarnings("unchecked")
    public AvatarRenderer() {
        // Held items are the only built-in layer, since the game's armour, cape and other layers
        // are absent here, so mod layers run right after it.
        layers.add(new ItemInHandLayer<>(this));
        LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderers(EntityTypes.PLAYER, this,
                layer -> layers.add((RenderLayer<AvatarRenderState, PlayerModel>) layer), new EntityRendererProvider.Context());
    }
    @Override
    public PlayerModel getModel() { return model; }
    public List<RenderLayer<AvatarRenderState, PlayerModel>> layers() { return layers; }
    /**
     * Fills in only the main arm and the hand items, and ignores partialTick, body rotation and
     * the rest of what the game extracts.
     */
    public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTick) {
        Player player = (Player) entity;
        boolean right = entity.getMainArm() == HumanoidArm.RIGHT;
        state.mainArm = entity.getMainArm();
        state.rightHandItemStack = right ? player.getMainHandItem() : player.getOffhandItem();
        state.leftHandItemStack = right ? player.getOffhandItem() : player.getMainHandItem();
        var resolver = Minecraft.getInstance().getItemModelResolver();
        resolver.updateForLiving(state.rightHandItem, state.rightHandItemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        resolver.updateForLiving(state.leftHandItem, state.leftHandItemStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }
    public void submit(AvatarRenderState state, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
        // Model space points down, with its origin at the head, as in the game.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        model.setupAnim(state);
        collector.submitModel("player", poseStack);
        for (RenderLayer<AvatarRenderState, PlayerModel> layer : layers) {
            // Head yaw and pitch always reach the layers as zero.
            layer.submit(poseStack, collector, lightCoords, state, 0.0F, 0.0F);
        }
    }
}
