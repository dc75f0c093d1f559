// Stand-in for Minecraft.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieModel<T extends Zombie> extends EntityModel<T> {
    private final ModelPart root;
    public final ModelPart head;

    public ZombieModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Drops color; the game's model passes it to each part.
        root.render(poseStack, buffer, packedLight, packedOverlay);
    }
}
