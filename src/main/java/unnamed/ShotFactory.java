/*
 * Each call makes a new Entity whose first argument is drawn from an LcgRandom seeded with the
 * current time, then applies the angle through setPhase.
 */
package unnamed;

/** 射击工厂：根据类型构建射击对象。 */
public final class ShotFactory {
    /** 构建射击实体：位置设为(50,50,0)，并记录目标类型。 */
    public final Entity create(TowerKind target, Phase v, int angle, ShotKind shotKind) {
        Entity entity = new Entity(new LcgRandom(System.currentTimeMillis()).nextInt(), v, StateKind.NONE, target, new MutableVector3(50, 50, 0.0f), shotKind, true);
        entity.setPhase(angle);
        entity.lastPose = target;
        return entity;
    }
}
