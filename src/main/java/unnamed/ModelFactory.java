package unnamed;

import javax.microedition.m3g.Group;

/**
 * Builds tower characters. Each group keeps one CachedNode per variant, large and small.
 */
public final class ModelFactory {

    private CachedNode tailGroup;

    private CachedNode lowerGroup;

    private CachedNode upperGroup;

    private CachedNode largeTailGroup;

    private CachedNode largeLowerGroup;

    private CachedNode largeUpperGroup;

    /**
     * Returns null for any kind other than BASIC, SNIPER or CANNON. PAUSED picks the even code and
     * any other phase picks the odd one.
     */
    public final Character selectModel(final TowerKind kind, final Entity piece) {
        Character character = null;
        if (kind == TowerKind.BASIC) {
            if (piece.model == Phase.PAUSED) {
                character = createNode((byte)12);
            }
            else {
                character = createNode((byte)11);
            }
        }
        else if (kind == TowerKind.SNIPER) {
            if (piece.model == Phase.PAUSED) {
                character = createNode((byte)14);
            }
            else {
                character = createNode((byte)13);
            }
        }
        else if (kind == TowerKind.CANNON) {
            if (piece.model == Phase.PAUSED) {
                character = createNode((byte)16);
            }
            else {
                character = createNode((byte)15);
            }
        }
        return character;
    }

    /**
     * Accepts codes 11 to 16 only. Any other value throws IllegalArgumentException.
     */
    private Character createNode(final byte metadata) {
        SkeletonGroups skins = null;
        Character character = null;
        switch(metadata)
        {
            case 11:
                skins = buildHeadSmall();
                break;
            case 12:
                skins = buildHeadLarge();
                break;
            case 13:
                skins = buildBodySmall();
                break;
            case 14:
                skins = buildBodyLarge();
                break;
            case 15:
                skins = buildTailSmall();
                break;
            case 16:
                skins = buildTailLarge();
                break;
            default:
                throw new IllegalArgumentException();
        }
        character = new Character(skins, true);
        return character;
    }

    /**
     * Creates a skeleton for the large body model.
     *
     * @return a Skeleton
     */
    private SkeletonGroups buildBodyLarge() {
        Rig binding = null;
        if (largeLowerGroup == null) {
            largeLowerGroup = new CachedNode(Resources.BODY_LARGE_MODEL, 119);
        }
        // Head and body rigs use the same three values. The tail uses its own set, matching the
        // 138 given to its CachedNode.
        binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)largeLowerGroup.get());
    }

    private SkeletonGroups buildBodySmall() {
        Rig binding = null;
        if (lowerGroup == null) {
            lowerGroup = new CachedNode(Resources.BODY_SMALL_MODEL, 119);
        }
        binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)lowerGroup.get());
    }

    private SkeletonGroups buildHeadLarge() {
        Rig binding = null;
        if (largeUpperGroup == null) {
            largeUpperGroup = new CachedNode(Resources.HEAD_LARGE_MODEL, 119);
        }
        binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)largeUpperGroup.get());
    }

    private SkeletonGroups buildHeadSmall() {
        Rig binding = null;
        if (upperGroup == null) {
            upperGroup = new CachedNode(Resources.HEAD_SMALL_MODEL, 119);
        }
        binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)upperGroup.get());
    }

    private SkeletonGroups buildTailLarge() {
        Rig binding = null;
        if (largeTailGroup == null) {
            largeTailGroup = new CachedNode(Resources.TAIL_LARGE_MODEL, 138);
        }
        binding = new Rig(138, 137, 75);
        return new SkeletonGroups(binding, (Group)largeTailGroup.get());
    }

    private SkeletonGroups buildTailSmall() {
        Rig binding = null;
        if (tailGroup == null) {
            tailGroup = new CachedNode(Resources.TAIL_SMALL_MODEL, 138);
        }
        binding = new Rig(138, 137, 75);
        return new SkeletonGroups(binding, (Group)tailGroup.get());
    }
}
