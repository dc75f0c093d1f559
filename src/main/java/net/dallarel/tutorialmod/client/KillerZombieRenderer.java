/*
 * Draws the killer zombie with the stock zombie model and a fixed base texture, then adds a layer
 * that redraws only the head with an eyes texture. The eyes pass runs only while the entity's
 * synced glowing-eyes flag is set. The constructor attaches that layer, so each frame the layer
 * receives the same pose and animation inputs as the main model.
 */
package net.dallarel.tutorialmod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.dallarel.tutorialmod.entity.KillerZombie;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class KillerZombieRenderer extends LivingEntityRenderer<KillerZombie, ZombieModel<KillerZombie>> {

    private static final ResourceLocation BASE_TEXTURE = ResourceLocation.parse("killerzombie:textures/entity/killer_zombie.png");
    private static final ResourceLocation EYES_TEXTURE = ResourceLocation.parse("killerzombie:textures/entity/killer_zombie_eyes.png");

    public KillerZombieRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the vanilla zombie layer, so the entity shares the zombie's
        // geometry; 0.5f is the shadow radius.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
        this.addLayer(new GlowingEyesLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(KillerZombie entity) {
        return BASE_TEXTURE;
    }

    private static class GlowingEyesLayer extends RenderLayer<KillerZombie, ZombieModel<KillerZombie>> {

        public GlowingEyesLayer(KillerZombieRenderer parent) {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, KillerZombie entity,
                           float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // This flag comes from synced entity data, so the client sees the value the server set
            // in finalizeSpawn.
            if (!entity.hasGlowingEyes()) return;

            // The eyes render type draws full-bright regardless of packedLight, which is what
            // makes the head texture appear to glow.
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(EYES_TEXTURE));
            ZombieModel<KillerZombie> model = this.getParentModel();
            // The shared parent model is posed again with this frame's inputs, so the head drawn
            // here lines up with the body drawn by the main pass.
            model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // Only the head part is drawn, so the eyes texture is applied to head geometry alone;
            // NO_OVERLAY leaves out the red hurt tint.
            model.head.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }
}
