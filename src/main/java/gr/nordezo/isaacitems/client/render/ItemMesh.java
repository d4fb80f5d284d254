package gr.nordezo.isaacitems.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * One item model authored as a mesh instead of elements.
 *
 * <p>Vertices come out pre-sorted, {@link #opaqueVertexCount()} of them first
 * and {@link #blendedVertexCount()} after, so a model can carry a translucent
 * layer inside its geometry.
 */
public record ItemMesh(float[] vertices, int opaqueVertexCount, int blendedVertexCount) {
    public static final int FLOATS_PER_VERTEX = 8; // x y z nx ny nz u v

    /**
     * A valid file opens with these four bytes, then a little-endian int version and the opaque
     * and blended vertex counts. That makes the 16-byte header.
     */
    private static final byte[] MAGIC = {'I', 'M', 'S', 'H'};
    private static final int VERSION = 1;
    private static final int HEADER_BYTES = 16;

    /** Load a mesh from a packaged asset. Geometry only - the caller submits it. */
    public static ItemMesh load(ResourceManager resources, Identifier id) throws IOException {
        byte[] raw;
        try (InputStream in = resources.getResourceOrThrow(id).open()) {
            raw = in.readAllBytes();
        }
        if (raw.length < HEADER_BYTES) {
            throw new IOException(id + " is too short to be a mesh");
        }
        ByteBuffer buf = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        for (byte expected : MAGIC) {
            if (buf.get() != expected) {
                throw new IOException(id + " is not a mesh (bad magic)");
            }
        }
        int version = buf.getInt();
        if (version != VERSION) {
            throw new IOException(id + " is mesh version " + version + ", expected " + VERSION);
        }
        int opaque = buf.getInt();
        int blended = buf.getInt();
        // Both counts must be whole triangles because emit walks vertices in threes. A negative
        // count would also make the size check and the array allocation meaningless.
        if (opaque < 0 || blended < 0 || opaque % 3 != 0 || blended % 3 != 0) {
            throw new IOException(id + " has vertex counts that are not whole triangles");
        }
        int total = opaque + blended;
        // The product is computed in long so that huge counts in a corrupt header cannot overflow
        // int and slip past the check. For example, one triangle gives 16 + 3 * 8 * 4 = 112 bytes.
        long expectedBytes = HEADER_BYTES + (long) total * FLOATS_PER_VERTEX * Float.BYTES;
        if (raw.length != expectedBytes) {
            throw new IOException(id + " is " + raw.length + " bytes, expected " + expectedBytes);
        }
        // This int multiplication cannot overflow. The length check above ties total * 32 to an
        // array length of at most Integer.MAX_VALUE.
        float[] vertices = new float[total * FLOATS_PER_VERTEX];
        // The float view starts at byte 16, just past the header, and keeps the buffer's
        // little-endian order. The exact size check means this fills the array and uses every
        // remaining byte.
        buf.asFloatBuffer().get(vertices);
        return new ItemMesh(vertices, opaque, blended);
    }

    /**
     * Emit {@code count} vertices starting at {@code first} as triangles. The
     * vertex format matches {@link net.minecraft.client.renderer.rendertype.RenderTypes#entityCutout}:
     * position, color, uv, overlay, light, normal. The buffer accepts quads,
     * not triangles, so each triangle is emitted as a degenerate quad - a
     * triple followed by a repeat of its last corner.
     */
    public void emit(PoseStack.Pose pose, VertexConsumer consumer, int first, int count, int lightCoords, int overlayCoords) {
        // If fewer than three vertices remain at the end of the range, they are skipped. A count
        // of 0 emits nothing.
        for (int v = first; v + 2 < first + count; v += 3) {
            put(pose, consumer, v, lightCoords, overlayCoords);
            put(pose, consumer, v + 1, lightCoords, overlayCoords);
            put(pose, consumer, v + 2, lightCoords, overlayCoords);
            put(pose, consumer, v + 2, lightCoords, overlayCoords);
        }
    }

    private void put(PoseStack.Pose pose, VertexConsumer consumer, int vertex, int lightCoords, int overlayCoords) {
        // Each vertex sits at vertex * 8: position at 0-2, normal at 3-5 and uv at 6-7.
        int i = vertex * FLOATS_PER_VERTEX;
        consumer.addVertex(pose, vertices[i], vertices[i + 1], vertices[i + 2])
                .setColor(0xFFFFFFFF)
                .setUv(vertices[i + 6], vertices[i + 7])
                .setOverlay(overlayCoords)
                .setLight(lightCoords)
                .setNormal(pose, vertices[i + 3], vertices[i + 4], vertices[i + 5]);
    }
}
