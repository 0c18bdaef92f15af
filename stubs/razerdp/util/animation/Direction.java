// Replacement for BasePopup (razerdp) 2.x API, written from the app's calls.
package razerdp.util.animation;

/** The side an animation comes from or goes to. */
public enum Direction {
    TOP, BOTTOM, LEFT, RIGHT, CENTER
}
