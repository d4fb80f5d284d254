// Stand-in for Minecraft 26.1's LivingEntity.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) { super(level); }
    /**
     * Only fires the kill event, unlike the game, which also drops loot.
     */
    public void die(DamageSource source) {
        Entity killer = source.getEntity();
        if (killer != null && level() instanceof ServerLevel serverLevel) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverLevel, killer, this, source);
        }
    }
}
