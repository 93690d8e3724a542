/*
 * Checks what happens when the native library cannot load in the test JVM. Agent.setup throws
 * UnsatisfiedLinkError, LibraryLoader then reports FAILED, and a later Agent call refuses with an
 * IllegalStateException naming the missing library.
 */
package com.lantalia.playready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

  @Test
  public void setup_withoutNativeLibrary_failsAndLeavesAgentUnavailable() {
    assertThrows(UnsatisfiedLinkError.class,
        () -> Agent.setup(RuntimeEnvironment.getApplication()));

    assertEquals(LibraryLoader.FAILED, LibraryLoader.getStatus());
    IllegalStateException e = assertThrows(IllegalStateException.class, Agent::cleanupExpiredLicenses);
    assertEquals("Native library is not available", e.getMessage());
  }
}
