package app.confirm;

import com.elberio.pos.helper.MyApplication;

/**
 * Completion callback handed to ad initialization; its method does nothing.
 */
public final class AdInitCallback implements f2.b_2 {
    @Override
    public final void a() { int ignored = MyApplication.INIT_FLAG; }
}
