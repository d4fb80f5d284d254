// Stand-in for Minecraft 26.1's Avatar.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    protected Avatar(Level level) { super(level); }
    public HumanoidArm getMainArm() { return mainArm; }
    public void setMainArm(HumanoidArm mainArm) { this.mainArm = mainArm; }
}
