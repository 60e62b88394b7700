/*
 * Plays a Nortevo game the same way: it starts on a 12-square board with both pieces on square 9,
 * takes one human roll and the artificial inteligence's reply, then rolls each piece past square
 * 11. The game's mouse and timer handlers are called directly through Play, and close stops the
 * timer and disposes the frame after each test.
 */
package nortevo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// run from datafile/, where the game reads its images
class NortevoTest {

	Nortevo game;

	@BeforeEach
	void start() throws Exception {
		game = new Nortevo();
	}

	@AfterEach
	void close() {
		game.informationobject.informationtimer.stop();
		game.frame.dispose();
	}

	void tick() {
		Play.tick(game.informationobject, game.informationobject.informationtimer);
	}

	@Test
	void startsOnTheBoardAndPlays() throws Exception {
		assertTrue(Play.shownBy(Nortevo::new));
		assertEquals(12, game.squarelist.size());
		assertNotEquals(game.humanturn, game.artificialinteligenceturn);
		// when the artificial inteligence is drawn to begin, its timer is already running; it is
		// stopped and the human's turn forced so the click at 200, 200 starts a roll.
		assertEquals(game.artificialinteligenceturn, game.informationobject.informationtimer.isRunning());
		assertEquals(9, game.human.space);
		assertEquals(9, game.artificialinteligence.space);
		assertEquals(game.squarelist.get(9).x, game.human.x);
		assertEquals(game.squarelist.get(9).y, game.human.y);
		// the artificial inteligence's piece is drawn 55 below the square the human's piece sits
		// on.
		assertEquals(game.squarelist.get(9).y + 55, game.artificialinteligence.y);
		game.informationobject.informationtimer.stop();
		game.humanturn = true;
		game.artificialinteligenceturn = false;

		Play.click(game, game.frame, 200, 200);
		assertTrue(game.informationobject.playerroling);
		assertFalse(game.humanturn);
		assertTrue(game.informationobject.informationtimer.isRunning());
		game.informationobject.informationtimer.stop();
		Play.click(game, game.frame, 200, 200); // not your turn now: nothing
		assertFalse(game.informationobject.informationtimer.isRunning());
		tick();
		// a roll of 3 from square 9 lands on 12 % 12 = 0.
		int space = (9 + game.human.roled) % 12;
		assertEquals(space, game.human.space);
		assertEquals(game.squarelist.get(space).x, game.human.x);
		assertEquals(game.squarelist.get(space).y, game.human.y);
		assertEquals(game.squarelist.get(space).pointaward, game.human.score);
		assertTrue(game.informationobject.playerroled);

		tick();
		assertTrue(game.informationobject.displayingartificialinteligenceroling);
		tick();
		space = (9 + game.artificialinteligence.roled) % 12;
		assertEquals(space, game.artificialinteligence.space);
		assertEquals(game.squarelist.get(space).x, game.artificialinteligence.x);
		assertEquals(game.squarelist.get(space).y + 55, game.artificialinteligence.y);
		assertEquals(game.squarelist.get(space).pointaward, game.artificialinteligence.score);
		game.informationobject.informationtimer.start(); // still running since the human rolled
		// this third tick ends the turn: timer stopped, human to move.
		tick();
		assertFalse(game.informationobject.informationtimer.isRunning());
		assertTrue(game.humanturn);
	}

	@Test
	void bothPiecesWrapPastSquare11() {
		// stopped so a real tick cannot move a piece between a roll and its check.
		game.informationobject.informationtimer.stop();
		Play.wrapsPast11(() -> {
			game.human.space = 11;
			game.informationobject.playerroling = true;
			tick();
		}, () -> game.human.roled, () -> game.human.space);
		Play.wrapsPast11(() -> {
			game.artificialinteligence.space = 11;
			game.informationobject.displayingartificialinteligenceroled = false;
			game.informationobject.displayingartificialinteligenceroling = true;
			tick();
		}, () -> game.artificialinteligence.roled, () -> game.artificialinteligence.space);
	}
}
