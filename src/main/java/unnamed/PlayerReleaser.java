/*
 * Implements g() by calling h() on what the player's j0() returns, doing nothing when j0() returns
 * null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzdbw;

public final class PlayerReleaser implements zzdbw {
    public final zzcml player;

    public PlayerReleaser(zzcml player) {
        this.player = player;
    }
    @Override
    public final void g() {
        if(player.j0() != null) {
            player.j0().h();
        }
    }
}
