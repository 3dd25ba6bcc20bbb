/*
 * Turns a tower kind and a piece's phase into a Character. BASIC uses the head models, SNIPER the
 * body models and CANNON the tail models. A PAUSED piece gets the large variant instead of the
 * small one. Each model's CachedNode is created lazily on its first request and then reused, while
 * a fresh Rig and SkeletonGroups are built on every call. Any other kind yields null.
 */
package unnamed;

import javax.microedition.m3g.Group;

/**
 * Builds tower characters. Each group keeps one CachedNode per variant, large and small.
 */
public final class ModelFactory {

    private CachedNode tailGroup;

    private CachedNode bodyGroup;

    private CachedNode headGroup;

    private CachedNode largeTailGroup;

    private CachedNode largeBodyGroup;

    private CachedNode largeHeadGroup;

    public final Character selectModel(final TowerKind kind, final Entity piece) {
        Character character = null;
        // For example, a BASIC piece whose model is PAUSED maps to code 12, which createNode turns
        // into the large head.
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
     * Codes 11 to 16 pair the small and large variants of head, body and tail. selectModel passes
     * only these six codes, so the default branch is not reached from it.
     */
    private Character createNode(final byte code) {
        SkeletonGroups skins = null;
        switch(code)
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
        return new Character(skins, true);
    }

    /**
     * Creates a skeleton for the large body model.
     *
     * @return a Skeleton
     */
    private SkeletonGroups buildBodyLarge() {
        // Created on the first call only; later calls reuse this CachedNode and take another group
        // from it through get.
        if (largeBodyGroup == null) {
            largeBodyGroup = new CachedNode(Resources.BODY_LARGE_MODEL, 119);
        }
        // The head and body models all share the same rig values, 119, 118 and 67.
        Rig binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)largeBodyGroup.get());
    }

    private SkeletonGroups buildBodySmall() {
        if (bodyGroup == null) {
            bodyGroup = new CachedNode(Resources.BODY_SMALL_MODEL, 119);
        }
        Rig binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)bodyGroup.get());
    }

    private SkeletonGroups buildHeadLarge() {
        if (largeHeadGroup == null) {
            largeHeadGroup = new CachedNode(Resources.HEAD_LARGE_MODEL, 119);
        }
        Rig binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)largeHeadGroup.get());
    }

    private SkeletonGroups buildHeadSmall() {
        // The small head model, returned for a BASIC piece that is not PAUSED.
        if (headGroup == null) {
            headGroup = new CachedNode(Resources.HEAD_SMALL_MODEL, 119);
        }
        Rig binding = new Rig(119, 118, 67);
        return new SkeletonGroups(binding, (Group)headGroup.get());
    }

    private SkeletonGroups buildTailLarge() {
        // The tail models use a second set of rig values, 138, 137 and 75, and pass 138 to the
        // CachedNode as well.
        if (largeTailGroup == null) {
            largeTailGroup = new CachedNode(Resources.TAIL_LARGE_MODEL, 138);
        }
        Rig binding = new Rig(138, 137, 75);
        return new SkeletonGroups(binding, (Group)largeTailGroup.get());
    }

    private SkeletonGroups buildTailSmall() {
        if (tailGroup == null) {
            tailGroup = new CachedNode(Resources.TAIL_SMALL_MODEL, 138);
        }
        Rig binding = new Rig(138, 137, 75);
        return new SkeletonGroups(binding, (Group)tailGroup.get());
    }
}
