/*
 * Names a kind of Screen without adding any members to it.
 */
package unnamed;

public interface ScreenContainer extends Screen
{
}
