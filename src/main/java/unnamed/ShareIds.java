/*
 * Holds the integer resource ID of the share action provider.
 */
package unnamed;

public final class ShareIds
{
    public static final int share_action_provider = 2131492864;
}
