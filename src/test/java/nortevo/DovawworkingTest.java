/*
 * Drives a Dovawworking game from its title screen through the play button, both sides' turns and
 * the end of a game, by calling its mouse and timer handlers directly through Play instead of
 * waiting on Swing. Each test gets a new game from start, and close stops its information timer
 * and disposes its frame so nothing runs on after the test. Tests set turn flags and scores on the
 * game's fields to reach a state at once, and read the private sequencer by reflection.
 */
package nortevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.security.Permission;

import javax.sound.midi.Sequencer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// run from the project's root, where the game reads datafile/...
class DovawworkingTest {

	Dovawworking game;

	@BeforeEach
	void start() throws Exception {
		game = new Dovawworking();
	}

	@AfterEach
	void close() {
		// stopped before the frame goes, so no real tick reaches the game once the test has ended.
		game.informationobject.informationtimer.stop();
		game.frame.dispose();
	}

	void tick() {
		Play.tick(game.informationobject, game.informationobject.informationtimer);
	}

	/**
	 * presses the play button, whose rectangle has its corner at 400, 400, then stops the timer,
	 * which runs when the artificial inteligence side was drawn to begin, so the test starts with
	 * no tick pending.
	 */
	void play() {
		Play.click(game, game.frame, 410, 410);
		game.informationobject.informationtimer.stop();
	}

	@Test
	void startShowsTheTitleScreenAndPlaysTheSong() throws Exception {
		assertTrue(Play.shownBy(Dovawworking::new));
		assertEquals("nortevo", game.frame.getTitle());
		assertEquals(150, game.frame.getIconImage().getWidth(null));
		assertTrue(game.titlescren);
		assertFalse(game.playing);
		assertEquals(400, game.playrectangle.x);
		assertEquals(400, game.playrectangle.y);
		// the sequencer is private, so it is read by reflection; it must be playing and set to
		// loop 5 times.
		Field field = Dovawworking.class.getDeclaredField("sequencer");
		field.setAccessible(true);
		Sequencer sequencer = (Sequencer) field.get(game);
		assertTrue(sequencer.isRunning());
		assertEquals(5, sequencer.getLoopCount());
	}

	@Test
	void playLeavesTheTitleScreenAndARandomSideBegins() {
		Play.click(game, game.frame, 410, 410);
		assertTrue(game.playing);
		assertFalse(game.titlescren);
		// exactly one side begins, and the timer runs only when it is the artificial inteligence.
		assertNotEquals(game.humanturn, game.artificialinteligenceturn);
		assertEquals(game.artificialinteligenceturn, game.informationobject.informationtimer.isRunning());
		game.informationobject.informationtimer.stop();
		game.humanturn = false; // mid-turn: a click where the play button was does nothing
		game.artificialinteligenceturn = false;
		Play.click(game, game.frame, 410, 410);
		assertFalse(game.humanturn || game.artificialinteligenceturn);
		assertFalse(game.informationobject.informationtimer.isRunning());
	}

	@Test
	void aClickBesideThePlayButtonDoesNothing() {
		// 399, 399 lies one pixel above and left of the rectangle's corner, so the button is
		// missed.
		Play.click(game, game.frame, 399, 399);
		Play.click(game, game.frame, 200, 200);
		assertTrue(game.titlescren);
		assertFalse(game.playing);
		assertFalse(game.humanturn || game.artificialinteligenceturn || game.informationobject.playerroling);
		assertFalse(game.informationobject.informationtimer.isRunning());
	}

	@Test
	void humanRollMovesThePieceAndScores() {
		play();
		game.humanturn = true;
		game.artificialinteligenceturn = false;
		Play.click(game, game.frame, 200, 200);
		assertTrue(game.informationobject.playerroling);
		assertFalse(game.humanturn);
		assertTrue(game.informationobject.informationtimer.isRunning());
		game.informationobject.informationtimer.stop();
		Play.click(game, game.frame, 200, 200); // not your turn now: nothing
		assertFalse(game.informationobject.informationtimer.isRunning());
		// the tick finishes the roll: from the start square 0 a roll of 4 lands on square 4, and
		// the score, 0 before, becomes that square's award.
		tick();
		int roled = game.human.roled;
		assertTrue(roled >= 1 && roled <= 6);
		assertEquals(roled, game.human.space);
		assertEquals(game.squarelist.get(roled).x, game.human.x);
		assertEquals(game.squarelist.get(roled).y, game.human.y);
		assertEquals(game.squarelist.get(roled).pointaward, game.human.score);
		assertTrue(game.informationobject.playerroled);
		assertFalse(game.informationobject.playerroling);
	}

	@Test
	void artificialInteligenceTakesItsTurnThenHandsItBack() {
		// playerroled makes the next tick start the artificial inteligence's roll.
		game.informationobject.playerroled = true;
		tick();
		assertFalse(game.artificialinteligenceturn);
		assertTrue(game.informationobject.displayingartificialinteligenceroling);
		tick();
		int roled = game.artificialinteligence.roled;
		assertTrue(roled >= 1 && roled <= 6);
		assertEquals(roled, game.artificialinteligence.space);
		assertEquals(game.squarelist.get(roled).x, game.artificialinteligence.x);
		assertEquals(game.squarelist.get(roled).y + 55, game.artificialinteligence.y);
		assertEquals(game.squarelist.get(roled).pointaward, game.artificialinteligence.score);
		assertTrue(game.informationobject.displayingartificialinteligenceroled);
		game.informationobject.informationtimer.start(); // still running since the turn began
		tick();
		assertFalse(game.informationobject.informationtimer.isRunning());
		assertTrue(game.humanturn);
		assertFalse(game.informationobject.displayingartificialinteligenceroled);
	}

	@Test
	void aScoreOver49WinsOrLosesAndTheNextTickExits() {
		play();
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		// the win check runs in paintComponent, drawn here into an 800 by 600 image: 49 is not
		// enough, 50 wins and ends the human's turn.
		game.human.score = 49;
		game.paintComponent(image.getGraphics());
		assertFalse(game.humanwon);
		game.human.score = 50;
		game.humanturn = true;
		game.paintComponent(image.getGraphics());
		assertTrue(game.humanwon);
		assertFalse(game.artificialinteligencewon);
		assertFalse(game.humanturn);
		game.artificialinteligence.score = 50;
		game.paintComponent(image.getGraphics());
		assertTrue(game.artificialinteligencewon);
		// turns System.exit into a SecurityException so the tick that ends the game can be seen
		// without stopping the test run; every other permission is let through.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class, this::tick);
		} finally {
			// removed again even if the assert fails, so later tests run without it.
			System.setSecurityManager(null);
		}
	}

	@Test
	void bothPiecesWrapPastSquare11() {
		// each roll resets the piece to 11; playerroling picks the human's branch of the tick.
		Play.wrapsPast11(() -> {
			game.human.space = 11;
			game.informationobject.playerroling = true;
			tick();
		}, () -> game.human.roled, () -> game.human.space);
		Play.wrapsPast11(() -> {
			game.artificialinteligence.space = 11;
			// the tick moves the artificial inteligence's piece only while its roll is shown and
			// not yet done.
			game.informationobject.displayingartificialinteligenceroled = false;
			game.informationobject.displayingartificialinteligenceroling = true;
			tick();
		}, () -> game.artificialinteligence.roled, () -> game.artificialinteligence.space);
	}
}
