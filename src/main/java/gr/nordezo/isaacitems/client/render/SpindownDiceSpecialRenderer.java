package gr.nordezo.isaacitems.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import gr.nordezo.isaacitems.IsaacItems;

import java.io.IOException;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;

import org.joml.Vector3f;
import org.joml.Vector3fc;

/**
 * Draws the spindown dice from its authored mesh.
 *
 * <p>Both texture layers ride the one mesh, in two draws: the opaque part renders
 * as a cutout model, and the translucent part is submitted right after it with a
 * translucent render type.
 */
public class SpindownDiceSpecialRenderer implements NoDataSpecialModelRenderer {
    public static final Identifier ID = IsaacItems.id("spindown_dice");

    private static final Identifier MESH = IsaacItems.id("geo/spindown_dice.mesh");
    private static final Identifier TEXTURE = IsaacItems.id("textures/item/spindown_dice_3d.png");

    /**
     * At 1.0, one mesh unit is one block unit.
     */
    private static final float SCALE = 1.0f;

    private final ItemMesh mesh;

    public SpindownDiceSpecialRenderer(ItemMesh mesh) {
        this.mesh = mesh;
    }

    public static void register() {
        SpecialModelRenderers.ID_MAPPER.put(ID, Unbaked.MAP_CODEC);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // A null mesh means baking failed to load it, so this renderer draws nothing.
        if (mesh == null) {
            return;
        }
        // The matching pop keeps the translate and scale from leaking into whatever the caller
        // draws next.
        poseStack.pushPose();
        // The mesh is centred on the origin; move it to the block centre.
        poseStack.translate(0.5f, 0.5f, 0.5f);
        poseStack.scale(SCALE, SCALE, SCALE);

        // The opaque vertices are the first opaqueVertexCount ones, starting at index 0.
        submitNodeCollector.order(0).submitCustomGeometry(poseStack, RenderTypes.entityCutout(TEXTURE),
                (pose, consumer) -> mesh.emit(pose, consumer, 0, mesh.opaqueVertexCount(), lightCoords, overlayCoords));
        // When there is no translucent range, no second draw is submitted at all.
        if (mesh.blendedVertexCount() > 0) {
            // Order 1: drawn right after the opaque part.
            submitNodeCollector.order(1).submitCustomGeometry(poseStack, RenderTypes.entityTranslucent(TEXTURE),
                    (pose, consumer) -> mesh.emit(pose, consumer, mesh.opaqueVertexCount(), mesh.blendedVertexCount(), lightCoords, overlayCoords));
        }

        poseStack.popPose();
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // The corners of the unit block the mesh is drawn in.
        float half = 0.5f;
        // Each bit of i picks the low or high side of one axis. For example, i = 5 (binary 101)
        // gives the corner (1, 0, 1).
        for (int i = 0; i < 8; i++) {
            output.accept(new Vector3f(
                    0.5f + ((i & 1) == 0 ? -half : half),
                    0.5f + ((i & 2) == 0 ? -half : half),
                    0.5f + ((i & 4) == 0 ? -half : half)));
        }
    }

    public record Unbaked() implements NoDataSpecialModelRenderer.Unbaked {
        /**
         * The renderer has no settings, so the codec reads and writes no fields and always yields
         * this single instance.
         */
        public static final MapCodec<Unbaked> MAP_CODEC = MapCodec.unit(new Unbaked());

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public SpindownDiceSpecialRenderer bake(SpecialModelRenderer.BakingContext context) {
            try {
                // The mesh is read from the resource manager's current resources each time this is
                // baked.
                return new SpindownDiceSpecialRenderer(ItemMesh.load(Minecraft.getInstance().getResourceManager(), MESH));
            } catch (IOException e) {
                IsaacItems.LOGGER.error("[{}] could not load {}", IsaacItems.MOD_ID, MESH, e);
                // A missing mesh must not crash the render loop: draw nothing
                // and let the log entry speak for itself.
                return new SpindownDiceSpecialRenderer(null);
            }
        }
    }
}
