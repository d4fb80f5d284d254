// Stand-in for Minecraft 26.1's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    private final boolean clientSide;
    private final RandomSource random;
    private final List<Entity> entities = new ArrayList<>();
    private final List<SoundEvent> playedSounds = new ArrayList<>();
    private long gameTime;
    protected Level(boolean clientSide, RandomSource random) {
        this.clientSide = clientSide;
        this.random = random;
    }
    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getEntities() { return entities; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Tests only the entity's position point, while the game tests its bounding box
            // against the area.
            if (type.isInstance(entity) && area.contains(entity.getX(), entity.getY(), entity.getZ())) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
    /**
     * Only records the sound, while the game plays it to nearby players.
     */
    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) { playedSounds.add(sound); }
    public List<SoundEvent> playedSounds() { return playedSounds; }
    public void tick() {
        gameTime++;
        List.copyOf(entities).forEach(Entity::tick);
    }
}
