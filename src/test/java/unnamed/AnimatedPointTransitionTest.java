/*
 * Tests two camera animations. The first uses a Proxy as ChartCamera, fixed at position (1,2,3)
 * with its target at the origin, and records every setPositionAndTarget call.
 * AnimatedPointTransition finds that camera through its ServiceLocator, so setServiceLocator must
 * come before animateTo. The second runs a real Camera3D animatePosition on a paused choreographer
 * and checks that detaching stops it where it is.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AnimatedPointTransitionTest {

    @Test
    public void cameraMovesFromItsPositionAndTargetToTheNewOnes() {
        List<String> moves = new ArrayList<>();
        // Every other camera method answers null, so only the three names matched here return
        // values or record anything.
        ChartCamera camera = (ChartCamera) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ChartCamera.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getPosition": return new Vector32(1f, 2f, 3f);
                case "getTarget": return new Vector32(0f, 0f, 0f);
                case "setPositionAndTarget": moves.add(args[0] + " / " + args[1]); return null;
                default: return null;
            }
        });
        ServiceLocator services = new ServiceLocator();
        services.register(ChartCamera.class, camera);
        AnimatedPointTransition transition = new AnimatedPointTransition();
        transition.setServiceLocator(services);

        transition.animateTo(new Vector32(11f, 12f, 13f), new Vector32(10f, 10f, 10f), 1000);
        // Moves recorded when the animation started are dropped, so moves.get(0) is the one caused
        // by setCurrentFraction.
        moves.clear();
        transition.animator.setCurrentFraction(0.5f);
        transition.cancel();

        // Half way from (1,2,3) to (11,12,13) is (6,7,8), and half way from the origin to
        // (10,10,10) is (5,5,5). The moves are compared as strings built from each vector's
        // toString.
        assertEquals(new Vector32(6f, 7f, 8f) + " / " + new Vector32(5f, 5f, 5f), moves.get(0));
        // The last recorded move holds the destination, so cancelling still sets the end position
        // and target.
        assertEquals(new Vector32(11f, 12f, 13f) + " / " + new Vector32(10f, 10f, 10f), moves.get(moves.size() - 1));
    }

    /**
     * A camera detached while its animatePosition still runs stays where it was left; the remaining
     * frames and the animation's end pass without moving it.
     */
    @Test
    public void cameraDetachedMidAnimationStaysWhereItWasLeft() {
        // One animation frame per clock step, as AnimationBuilderTest runs them.
        ShadowChoreographer.setPaused(true);
        Camera3D camera = new Camera3D();
        // The camera is attached to an empty locator before it animates.
        camera.attachTo(new ServiceLocator());
        camera.animatePosition(new Vector32(11f, 12f, 13f), 1000);
        // The first 20 ms run the post that starts the animation and its first frame; the next 500
        // ms bring it to about half way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Vector32 at = camera.getPosition();
        // The coordinates are copied into a new vector, so the comparison does not rest on whether
        // getPosition returns an object the camera keeps changing.
        Vector32 left = new Vector32(at.getX(), at.getY(), at.getZ());

        camera.detach();
        // 600 ms more passes the 1000 ms end of the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(left, camera.getPosition());
    }
}
