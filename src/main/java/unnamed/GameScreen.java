package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

import app.game.GameMidlet;

/**
 * Screen implementation that drives a single player actor.
 * Manages scene rendering, input routing, the overlay
 * chain, and optional touchscreen controls for the active character.
 */
public final class GameScreen implements PlayerView
{
    private Character actor;
    private SceneManager2 scene;
    private RenderChain overlay;
    private ScreenStack inputRouter;
    private TouchControls pointerHandler;
    /**
     * -1 means no death timer is running; otherwise it holds when this actor was first seen dead.
     */
    private long pendingSwitchTime = -1L;

    /**
     * Creates a screen bound to the given initial Character.
     */
    public GameScreen( Character character )
    {
        setScreen( character );
    }

    /**
     * Builds a fresh scene manager, input router and overlay for the given Character.
     */
    public final void setScreen( Character character )
    {
        this.actor = character;
        this.scene = new SceneManager2( this.actor );
        Crosshair crosshair = new Crosshair( this.actor, 0, 0 );
        SlingController sling = new SlingController();
        CameraController camera = new CameraController( this.actor.view.aimSensor.group );

        this.scene.pushScene( sling );
        this.scene.pushScene( camera );
        // bindScreen fetches the sling and follow controllers by CameraMode, so both must be
        // pushed before it runs.
        bindScreen( this.scene, this.actor );
        PlayerController playerInput = new PlayerController( this );
        PlayerController2 cameraInput = new PlayerController2( crosshair, this );

        this.inputRouter = new ScreenStack();
        this.inputRouter.push( playerInput );
        this.inputRouter.push( cameraInput );
        this.overlay = new RenderChain( this.actor, crosshair, this.actor.health );

        // Without pointer events pointerHandler stays null and draw falls back to the overlay.
        if( GameMidlet.getScreen().hasPointerEvents() )
        {
            this.pointerHandler = new TouchControls( GameMidlet.getScreen().touch, this, this.overlay );
        }

        this.scene.switchTo( CameraMode.SLING );
    }

    /**
     * Attaches this screen to the specified player Character.
     * Swaps the underlying Character, rebinds the scene,
     * and hides the character from its rendered view.
     */
    public final void attach( Character character )
    {
        if( character == null )
        {
            // findOtherActor returns null when no other actor lives; the dead character then
            // stays attached.
            return;
        }

        scene.owner = character;
        this.actor = character;

        Crosshair crosshair = new Crosshair( this.actor, 0, 0 );
        CameraMode mode = CameraMode.SLING;

        SlingController sling = (SlingController)this.scene.getScene( mode );
        sling.target = this.actor.view.turret;
        sling.grab( character.body.binding.getNode() );

        SceneView sceneView = (CameraController)this.scene.getScene( CameraMode.FOLLOW );
        Node followTarget = sceneView.getTargetNode();

        // M3G allows one parent per node, so the follow camera's target is detached from the old
        // mount before joining the new one.
        Group oldParent = (Group)followTarget.getParent();
        oldParent.removeChild( followTarget );
        this.actor.view.aimSensor.addNode( followTarget );

        PlayerController playerInput = new PlayerController( this );
        PlayerController2 cameraInput = new PlayerController2( crosshair, this );
        this.inputRouter = new ScreenStack();
        this.inputRouter.push( playerInput );
        this.inputRouter.push( cameraInput );
        this.overlay = new RenderChain( this.actor, crosshair, this.actor.health );
        this.actor.setVisible( false );

        if( GameMidlet.getScreen().hasPointerEvents() )
        {
            this.pointerHandler = new TouchControls( GameMidlet.getScreen().touch, this, this.overlay );
        }

        this.scene.switchTo( CameraMode.SLING );
    }

    /**
     * Binds the sling scene controller to the given character: wires the sling to the character's body,
     * sets the target, and attaches the camera.
     */
    private static void bindScreen( SceneManager2 sceneManager, Character character )
    {
        SlingController sling = (SlingController)sceneManager.getScene( CameraMode.SLING );
        character.body.binding.setNode( sling.dragNode );
        sling.target = character.view.turret;

        attachGroup( sceneManager, character );
    }

    private static void attachGroup( SceneManager2 sceneManager, Character character )
    {
        SceneView sceneView = (CameraController)sceneManager.getScene( CameraMode.FOLLOW );
        Node followTarget = sceneView.getTargetNode();
        Group root = character.view.aimSensor.group;
        // The target node must not have a parent yet; addChild throws if it already belongs to
        // another group.
        root.addChild( followTarget );
    }

    /**
     * Returns the Character this screen drives.
     */
    public final Character getActor()
    {
        return actor;
    }

    /**
     * Refreshes the input router.
     */
    public final void releaseInput()
    {
        this.inputRouter.refresh();
    }

    /**
     * Renders the input router, then the overlay when touch controls are absent, otherwise the touch controls.
     */
    public final void draw( Graphics graphics )
    {
        // The router draws first, so the overlay or touch controls end up on top.
        inputRouter.draw( graphics );

        // Without touch controls the overlay draws itself
        if( this.pointerHandler == null )
            this.overlay.draw( graphics );
        else
            this.pointerHandler.draw( graphics );
    }

    /**
     * Called every frame – switches to another living actor 3 seconds after this one died, then drives scene and touch updates.
     */
    public final void tick()
    {
        if( this.actor.health.isAlive() )
        {
            this.releaseInput();
        }
        else
        {
            // Measure how long this actor has been dead
            if( this.pendingSwitchTime < 0L )
            {
                this.pendingSwitchTime = System.currentTimeMillis();
            }
            else
            {
                long timeoutMillis = 3000L;
                // Strictly more than 3000 ms: death first seen at t=10000 switches on the first
                // frame after t=13000.
                if( System.currentTimeMillis() - pendingSwitchTime > timeoutMillis )
                {
                    Character nextActor = this.findOtherActor();
                    this.attach( nextActor );
                    // Reset even when attach got null, so the 3 s wait restarts.
                    this.pendingSwitchTime = -1L;
                }
            }
        }

        // Runs every frame, whether the actor is alive, dead or being switched.
        this.scene.updateCurrent();
        if( this.pointerHandler != null )
            this.pointerHandler.tick();
    }

    /**
     * Searches the current world for the next living participant that is not the applied character.
     */
    private Character findOtherActor()
    {
        ActorGroup team = WorldBuilder.getWorld().primaryList;
        Character character = null;

        // Takes the first living match in team order; an empty team or no other survivor yields
        // null.
        for( int i = 0; i < team.size(); ++i )
        {
            Character candidate = (Character)team.get( i );
            if( candidate != actor && candidate.health.isAlive() )
            {
                character = candidate;
                break;
            }
        }

        return character;
    }

    /**
     * Stops the scene manager.
     */
    public final void release()
    {
        this.scene.stop();
    }

    /**
     * Returns the scene manager that is currently driving the scene.
     */
    public final SceneManager2 getSkin()
    {
        return scene;
    }

    /**
     * Returns the router that handles input for this screen.
     */
    public final ScreenStack getController()
    {
        return inputRouter;
    }

    /**
     * Called every frame; updates the overlay and the scene.
     */
    public final void update()
    {
        overlay.update();
        scene.update();
    }

    /**
     * Passes a label text to the overlay.
     */
    public final void setLabel( String text )
    {
        overlay.setLabel( text );
    }
}
