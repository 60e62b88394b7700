/*
 * Runs a two-player board game in a Swing window: a human and a computer opponent take turns
 * rolling a six-sided die to move around a ring of twelve coloured squares, collecting each
 * landing square's points until one passes 49. The constructor loads the images, the dice sound
 * and a looping MIDI song, builds the board and both pieces, then shows the frame. Clicks on the
 * title screen's play button and on the roll button set turn flags and start a single nine-second
 * Swing timer. Each timer tick advances a chain of flags held in the information object, one step
 * per tick. paintComponent draws whatever those flags describe, checks for a winner and schedules
 * the next repaint.
 */
package nortevo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The panel is both the drawing surface and the mouse listener, and every piece of game state
 * lives in its fields so the inner classes can share it.
 */
public class Dovawworking extends JPanel implements MouseListener {

	private static final long serialVersionUID = 1L;
	JFrame frame;
	/**
	 * Board squares keyed 0 to 11 in walking order, so a player's space is also the key of the
	 * square it stands on.
	 */
	ConcurrentHashMap<Integer, square> squarelist;
	int squarekey;
	Iterator<square> squareiterator;
	square squareobject;
	player human;
	player artificialinteligence;
	BufferedImage rol;
	Rectangle rolrectangle;
	BufferedImage score;
	/**
	 * Exactly one of these turn flags is true while waiting for a move, and both are false while a
	 * roll is in progress or after a win.
	 */
	boolean humanturn;
	boolean artificialinteligenceturn;
	information informationobject;
	information roling;
	boolean humanwon;
	boolean artificialinteligencewon;
	/**
	 * True until the play button is clicked; playing becomes true at the same moment, so the two
	 * screens are never drawn together.
	 */
	boolean titlescren;
	BufferedImage titlescrenimage;
	boolean playing;
	Rectangle playrectangle;
	/**
	 * Field initializers run before the constructor body, so this image is already loaded when the
	 * play rectangle is sized from it.
	 */
	BufferedImage playbuton = ImageIO.read(new File("datafile/play.png"));
	private AudioFormat diceformat; // used for the dice clip
	private Clip dice; // the clip called when the die is roled
	private AudioInputStream dicestream; // stream for the dice clip
	private DataLine.Info diceinfo;
	private Sequence song;
	private Sequencer sequencer;
	
	public static void main(String[] args) throws IOException, UnsupportedAudioFileException, LineUnavailableException, MidiUnavailableException, InvalidMidiDataException {
		new Dovawworking();
	}
	public Dovawworking() throws IOException, UnsupportedAudioFileException, LineUnavailableException, MidiUnavailableException, InvalidMidiDataException
	{
		playrectangle = new Rectangle(400, 400, playbuton.getWidth(), playbuton.getHeight());
		playing = false;
		
		titlescrenimage = ImageIO.read(new File("datafile/titlescren.png"));
		
		humanwon = false;
		titlescren = true;
		artificialinteligencewon = false;
		
		informationobject = new information("artificialinteligenceroling");
		
		score = ImageIO.read(new File("datafile/score.png"));
		// Hit area for the roll button, which is drawn inside the ring of squares.
		rolrectangle = new Rectangle(155, 155,150, 150);
		rol = ImageIO.read(new File("datafile/rol.png"));
		squarekey = 0;
		squarelist = new ConcurrentHashMap<Integer, square>();
		this.setBackground(new Color(0, 0, 0, 255));
        // Keys 0 to 11 trace the ring from the bottom-right corner, left along the bottom, up the
        // left side, right along the top and down the right side, so adding a roll to a key moves
        // a piece clockwise.
        squarelist.put(squarekey, new square("red", 450, 450));
        squarekey++;
        squarelist.put(squarekey, new square("purple", 300, 450));
        squarekey++;
        squarelist.put(squarekey, new square("blue", 150, 450));
        squarekey++;
        squarelist.put(squarekey, new square("teal", 5, 450));
        squarekey++;
        squarelist.put(squarekey, new square("gren", 5, 300));
        squarekey++;
        squarelist.put(squarekey, new square("brown", 5, 150));
        squarekey++;
        squarelist.put(squarekey, new square("yelow", 5, 5));
        squarekey++;
        squarelist.put(squarekey, new square("red", 150, 5));
        squarekey++;
        squarelist.put(squarekey, new square("purple", 300, 5));
        squarekey++;
        squarelist.put(squarekey, new square("blue", 450, 5));
        squarekey++;
        squarelist.put(squarekey, new square("teal",450, 150));
        squarekey++;
        squarelist.put(squarekey, new square("gren",450, 300));
        // The players are created after the board because each player constructor reads square 0
        // for its starting position.
        human = new player("human");
        artificialinteligence = new player("artificialinteligence");
        dicestream = AudioSystem.getAudioInputStream(new File("datafile/dice.wav"));
		diceformat = dicestream.getFormat();
		diceinfo = new DataLine.Info(Clip.class, diceformat);
		dice = (Clip) AudioSystem.getLine(diceinfo);
		// The clip is opened once and reused; each roll calls start, and paintComponent rewinds it
		// once it reaches the end.
		dice.open(dicestream);
        frame = new JFrame("nortevo");
        ImageIcon img = new ImageIcon("datafile/redsquare.png");
        frame.setIconImage(img.getImage());
        frame.setResizable(false);
        frame.setSize(800, 638);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setVisible(true);
        // The listener is registered on the frame, so the event coordinates are frame coordinates.
        frame.addMouseListener(this);
        sequencer = MidiSystem.getSequencer();
		sequencer.open();
		
		song = MidiSystem.getSequence(new File("datafile/song.mid"));
		sequencer.setSequence(song);
		// Repeats the song five extra times after the first play, then it stops.
		sequencer.setLoopCount(5);
		sequencer.start();
	}
	@Override
	public void paintComponent(Graphics g)
	{
		// Clears the panel to the black background before the board is redrawn.
		super.paintComponent(g);
		if(playing)
		{
			// Squares are drawn first so the player pieces and the roll button land on top of
			// them.
			squareiterator = squarelist.values().iterator();
			while(squareiterator.hasNext() == true)
			{
				squareobject = squareiterator.next();
				g.drawImage(squareobject.colorimage, squareobject.x, squareobject.y, this);
			}
			if(humanturn == true){
				g.drawImage(rol, rolrectangle.x, rolrectangle.y, this);
			}
	        g.drawImage(human.playerimage, human.x, human.y, this);
	        g.drawImage(artificialinteligence.playerimage, artificialinteligence.x, artificialinteligence.y, this);
		    g.drawImage(score, 605, 5, this);
	        g.drawString(human.score.toString(), 657, 57);
		    g.drawString(artificialinteligence.score.toString(), 609, 88);
		    g.setColor(new Color(224, 34, 155, 255));
		    g.drawString("information:", 605, 175);
		    if(humanturn == true)
		    {
		    	g.drawString("your turn", 605, 190);
		    }
		    if(artificialinteligenceturn == true)
		    {
		    	g.drawString("artifical inteligence turn", 605, 190);
		    }
		    if(informationobject.displayingartificialinteligenceroling == true)
		    {
		    	g.drawString("artifical inteligence is roling", 605, 190);
		    }
		    if(informationobject.displayingartificialinteligenceroled == true)
		    {
		    	// The status messages share one position, so if several flags were true at once
		    	// their text would overlap; the timer chain keeps one of them set at a time.
		    	g.drawString("artifical inteligence roled " + artificialinteligence.roled, 605, 190);
		    }
		    if(informationobject.playerroling == true)
		    {
		    	g.drawString("you are roling ", 605, 190);
		    }
		    if(informationobject.playerroled == true)
		    {
		    	g.drawString("you roled " + human.roled, 605, 190);
		    }
		    if(humanwon == true)
		    {
		    	g.drawString("you win! system exiting...", 605, 190);
		    }
		    if(artificialinteligencewon == true)
		    {
		    	g.drawString("you lose. system exiting...", 605, 190);
		    }
		    // The win check runs during painting: a score of 50 or more clears every status and
		    // turn flag so no further roll can start, and the next timer tick exits.
		    if(human.score > 49)
		    {
		    	informationobject.displayingartificialinteligenceroling = false;
		    	informationobject.displayingartificialinteligenceroled = false;
		    	informationobject.playerroling = false;
		    	informationobject.playerroled = false;
		    	humanturn = false;
		    	artificialinteligenceturn = false;
		    	humanwon = true;
		    }
		    if(artificialinteligence.score > 49)
		    {
		    	informationobject.displayingartificialinteligenceroling = false;
		    	informationobject.displayingartificialinteligenceroled = false;
		    	informationobject.playerroling = false;
		    	informationobject.playerroled = false;
		    	humanturn = false;
		    	artificialinteligenceturn = false;
		    	artificialinteligencewon = true;
		    }
		}
		if(titlescren)
		{
	         g.drawImage(titlescrenimage,0, 0, this);
	         g.drawImage(playbuton, playrectangle.x, playrectangle.y, this);
		}
	    // Rewinds the dice sound once it has played through, so the next start plays it from the
	    // beginning.
	    if(dice.getFramePosition() == dice.getFrameLength())
		{
			dice.setFramePosition(0);
		}
		// Asking for another repaint from inside paintComponent keeps the panel redrawing
		// continuously, which is how flag changes made by the timer become visible.
		repaint();
	}
	/**
	 * Timer-driven turn sequencer; its four flags and the outer turn flags form a chain where each
	 * tick consumes one state and sets the next.
	 */
	class information implements ActionListener
	{
		/**
		 * Fires every nine seconds once started, with the first tick also after nine seconds; it
		 * is stopped only when the computer's roll result has been shown.
		 */
		Timer informationtimer = new Timer(9000, this);
		boolean displayingartificialinteligenceroling;//to display the artificailinteligenceroling information to user
		boolean displayingartificialinteligenceroled;//to display the artificialinteligence roled information to the user
		boolean playerroling;//to display the player roling to user
		boolean playerroled;//to display that player roled information to user 
		public information(String type)
		{
			
		}
		public void actionPerformed(ActionEvent e) {
			// Any tick after a win ends the program, which leaves the win message on screen for up
			// to nine seconds.
			if(e.getSource().equals(informationtimer) && humanwon  || e.getSource().equals(informationtimer) && artificialinteligencewon )
			{
				System.exit(0);
			}
			// The checks run in source order within one tick, so this branch is after playerroled
			// has been set and then sets the computer's turn, which the last branch turns into
			// rolling in the same tick.
			if(e.getSource().equals(informationtimer) && playerroled)
			{
				playerroled = false;
				artificialinteligenceturn = true;
				
			}
			// Sequence after a human click: tick 1 rolls here, tick 2 hands over to the computer,
			// tick 3 performs the computer's roll, and tick 4 returns the turn to the human.
			if(e.getSource().equals(informationtimer) && playerroling)
			{dice.start();
				human.roled = new Random().nextInt(6) + 1;
				// Wraps past the last square: on a 12-square board, space 10 plus a roll of 5 is
				// 15, which becomes 15 - 12 = 3.
				if(human.space + human.roled > squarelist.size())
				{
					human.space = human.roled - squarelist.size() + human.space;
				}else{
				human.space = human.space + human.roled;
				}
				// The sum here is never negative, so abs leaves it unchanged; a total of exactly
				// 12 takes the else branch and is reset to square 0 just below.
				human.space = Math.abs(human.space);
				if(human.space == squarelist.size())
				{
					human.space = 0;
				}
				human.x = squarelist.get(human.space).x;
				human.y = squarelist.get(human.space).y;
				playerroling = false;
				playerroled = true;
				human.score = human.score + squarelist.get(human.space).pointaward;
			}
			// Ends the sequence: the computer's result has been shown for one tick, so the timer
			// stops and the human may click roll again.
			if(e.getSource().equals(informationtimer) && displayingartificialinteligenceroled)
			{
				informationtimer.stop();
				humanturn = true;
				displayingartificialinteligenceroled = false;
			}
			// This check comes after the roled check, so the roled flag set here is not consumed
			// until the next tick.
			if(e.getSource().equals(informationtimer) && displayingartificialinteligenceroling)
			{
				dice.start();
				displayingartificialinteligenceroling = false;
				artificialinteligence.roled = new Random().nextInt(6) + 1;
				displayingartificialinteligenceroled = true;
				// When the sum reaches 12 or more, size minus roll minus space is zero or negative
				// and abs turns it into sum minus 12; for space 11 and a roll of 6 that is 12 - 6
				// - 11 = -5, giving square 5, the same result the human wrap gives.
				if(artificialinteligence.space + artificialinteligence.roled >= squarelist.size())
				{
					artificialinteligence.space = squarelist.size() - artificialinteligence.roled - artificialinteligence.space;
				}else{
					artificialinteligence.space = artificialinteligence.space + artificialinteligence.roled;
				}
				artificialinteligence.space = Math.abs(artificialinteligence.space);


				artificialinteligence.x = squarelist.get(artificialinteligence.space).x;
				// The computer piece is drawn 55 pixels lower than the square's corner so both
				// pieces stay visible when they share a square.
				artificialinteligence.y = squarelist.get(artificialinteligence.space).y + 55;
				artificialinteligence.score = artificialinteligence.score + squarelist.get(artificialinteligence.space).pointaward;
			}
			// Last in the tick, so a turn set earlier in the same tick goes straight to the
			// rolling message without waiting for another tick.
			if(e.getSource().equals(informationtimer) && artificialinteligenceturn)
			{
				artificialinteligenceturn = false;
				displayingartificialinteligenceroling=true;
			}
		}

		
	}
	/**
	 * One board cell; the colour word chooses both the image and the points.
	 */
	class square{
	BufferedImage colorimage;
	int x;
	int y;
	int pointaward;
	public square(String color, int xposition, int yposition) throws IOException
	{
		x = xposition;
		y = yposition;
		// Points rise from 1 for yelow to 7 for red; an unmatched colour leaves the image null and
		// the points at 0.
		if(color.equals("red") == true){
			pointaward = 7;
			colorimage = ImageIO.read(new File("datafile/redsquare.png"));
		}
		if(color.equals("purple") == true){
			pointaward = 6;
			colorimage = ImageIO.read(new File("datafile/purplesquare.png"));
		}
		if(color.equals("blue") == true){
			pointaward = 5;
			colorimage = ImageIO.read(new File("datafile/bluesquare.png"));
		}
		if(color.equals("teal") == true){
			pointaward = 4;
			colorimage = ImageIO.read(new File("datafile/tealsquare.png"));
		}
		if(color.equals("gren") == true){
			pointaward = 3;
			colorimage = ImageIO.read(new File("datafile/grensquare.png"));
		}
		if(color.equals("brown") == true){
			pointaward = 2;
			colorimage = ImageIO.read(new File("datafile/brownsquare.png"));
		}
		if(color.equals("yelow") == true){
			pointaward = 1;
			colorimage = ImageIO.read(new File("datafile/yelowsquare.png"));
		}
	}
}
/**
 * A playing piece that starts on square 0 with a score of 0.
 */
class player{
	BufferedImage playerimage;
	int space;
	int x;
	int y;
	String name;
	Integer score;
	int roled;
	public player(String type) throws IOException{
		space = 0;
		score = 0;
		name = type;
		// Only the two names used by the constructor set a position and an image; any other name
		// leaves the piece at 0,0 with no image.
		if(type.equals("human") == true)
		{
			x = squarelist.get(space).x;
			y = squarelist.get(space).y;
			playerimage = ImageIO.read(new File("datafile/playerpeice.png"));		}
		if(type.equals("artificialinteligence") == true)
		{
			x = squarelist.get(space).x;
			y = squarelist.get(space).y + 55;
			playerimage = ImageIO.read(new File("datafile/artificialinteligencepeice.png"));		
		}

	}
}
public void updatespace(player type)
{
	if(type.space == 0) 
	{
		
		if(type.name.equals("artificialinteligence") == true) {
		
		}
	}
}
	public void mouseClicked(MouseEvent e) {
		
	}

	public void mousePressed(MouseEvent e) {
		
		
	}

	/**
	 * Hit testing uses a one-pixel rectangle at the release point against the button rectangles.
	 */
	public void mouseReleased(MouseEvent e) {
		Rectangle temporaryrectangle = new Rectangle(e.getX(), e.getY(), 1, 1);
		// Starting a roll clears humanturn, so further clicks do nothing until the timer chain
		// hands the turn back.
		if(temporaryrectangle.intersects(rolrectangle) && humanturn == true && playing)
		{
			informationobject.playerroling = true;
			humanturn = false;
			informationobject.informationtimer.start();
			
		}
		if(temporaryrectangle.intersects(playrectangle) && titlescren)
		{
			playing = true;
			titlescren = false;
			// A coin flip picks who moves first; only the computer-first case starts the timer,
			// since the human's first roll starts it on click.
			if(new Random().nextBoolean())
			{
				humanturn = true;
				artificialinteligenceturn = false;
			}else{
				humanturn = false;
				artificialinteligenceturn =true;
				informationobject.informationtimer.start();
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		
		
	}

	public void mouseExited(MouseEvent e) {
		
		
	}

}
