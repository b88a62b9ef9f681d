/*
 * Checks FactoryPools in two ways. A pool built with a capacity and a factory creates objects only
 * when empty and flags Poolable objects through their PoolState on release and acquire. A
 * FactoryPool built directly runs its resetter on release.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
  /**
   * Exposes its own DefaultPoolState so the test can read the isReleased flag the pool sets.
   */
  static class Item implements FactoryPools.Poolable {
    final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

    @Override
    public PoolState getPoolState() {
      return state;
    }
  }

  /** The pool creates when empty, hands back released objects, marks isReleased, drops extras and refuses a double release. */
  @Test
  public void poolReusesAndMarksObjects() {
    int[] created = {0};
    // With capacity 1 and a counting factory, two acquires on an empty pool create two objects.
    Pools.Pool<Item> pool = FactoryPools.create(1, () -> { created[0]++; return new Item(); });
    Item first = pool.acquire();
    Item second = pool.acquire();
    assertNotSame(first, second);
    assertEquals(2, created[0]);
    assertFalse(first.state.isReleased);
    assertTrue(pool.release(first));
    assertTrue(first.state.isReleased);
    // The pool is full after first, so second is not kept and release returns false, yet it is
    // still flagged released.
    assertFalse(pool.release(second));
    assertTrue(second.state.isReleased);
    assertThrows(IllegalStateException.class, () -> pool.release(first));
    // The pooled first comes back with its flag cleared, and no new object is created.
    assertSame(first, pool.acquire());
    assertFalse(first.state.isReleased);
    assertEquals(2, created[0]);
  }

  /** A pool's resetter runs on release, also for objects that are not Poolable. */
  @Test
  public void releaseResetsObjects() {
    Pools.Pool<StringBuilder> pool = new FactoryPools.FactoryPool<>(new Pools.SimplePool<>(2), StringBuilder::new, sb -> sb.setLength(0));
    StringBuilder sb = pool.acquire().append("used");
    assertTrue(pool.release(sb));
    assertSame(sb, pool.acquire());
    // Empty because the resetter's setLength(0) ran on release.
    assertEquals("", sb.toString());
  }
}
