// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public class ModelPart {
    private final float[] box;
    private final Map<String, ModelPart> children;

    public ModelPart(float[] box, Map<String, ModelPart> children) {
        this.box = box;
        this.children = children;
    }

    public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }

    /**
     * Emits only untransformed box corners; the game emits posed, lit faces.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        if (box != null) {
            for (int corner = 0; corner < 8; corner++) {
                consumer.addVertex(box[0] + (corner & 1) * box[3], box[1] + (corner >> 1 & 1) * box[4], box[2] + (corner >> 2 & 1) * box[5]);
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, consumer, packedLight, packedOverlay);
    }
}
