package nortevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.function.IntSupplier;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// what a player and the clock do to a game in the tests: a click on its frame, a tick of the
// information timer at once instead of after 9 s, and the checks that every program shares
final class Play {

	static void click(MouseListener game, Component frame, int x, int y) {
		// calls the listener straight on the test thread, so the click is handled before this
		// returns.
		game.mouseReleased(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
	}

	static void tick(ActionListener information, Timer informationtimer) {
		// runs the listener once, as the timer would after its delay.
		information.actionPerformed(new ActionEvent(informationtimer, ActionEvent.ACTION_PERFORMED, "tick"));
	}

	// starts a game while the event queue is held, and tells whether the constructor itself showed
	// the frame with the panel laid out in it: nothing queued after it can lay it out in time
	static boolean shownBy(Callable<? extends JPanel> constructor) throws Exception {
		CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
		// blocks the event thread until release. Anything the constructor queues cannot run before
		// the check, so only a frame shown and laid out inside the constructor passes.
		SwingUtilities.invokeLater(() -> {
			held.countDown();
			try {
				release.await();
			} catch (InterruptedException e) {
			}
		});
		held.await();
		JPanel game;
		boolean shown;
		try {
			game = constructor.call();
			shown = game.isShowing() && game.getWidth() > 0 && game.getHeight() > 0;
		} finally {
			// the event thread is released even if the constructor throws.
			release.countDown();
		}
		SwingUtilities.getWindowAncestor(game).dispose();
		return shown;
	}

	// rolls a piece from square 11 until each face of the die has come up: each lands on square roled - 1
	static void wrapsPast11(Runnable roll, IntSupplier roled, IntSupplier space) {
		Set<Integer> faces = new HashSet<>();
		// with a fair die, some face is missing after 200 rolls with odds about 6 × (5/6)^200 ≈
		// 1e-15.
		for (int i = 0; i < 200; i++) {
			roll.run();
			// from square 11, (11 + roled) % 12 = roled - 1: a roll of 1 lands on 0 and a roll of
			// 6 on 5.
			assertEquals(roled.getAsInt() - 1, space.getAsInt());
			faces.add(roled.getAsInt());
		}
		assertEquals(6, faces.size());
	}
}
