/*
 * Runs the same dice board game as a Swing window, but builds the board before the pieces and
 * shows the frame last. The constructor picks the first side at random, fills the board map with
 * square indexes 0 to 11, creates both pieces at square 9 using that square's coordinates, and
 * then makes the frame visible. A click on the roll image starts the human's turn. A repeating
 * 9-second Swing timer then steps through flagged phases that roll, move each piece with
 * wrap-around, add the landed square's points and hand the turn over. paintComponent redraws
 * continuously from those flags and fields.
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Game view and mouse listener in one; the inner timer listener reads and changes its fields
 * directly.
 */
public class Nortevo2 extends JPanel implements MouseListener{
	private static final long serialVersionUID = 1L;
	JFrame frame;
	
	/**
	 * Square index to square. A piece's space value is a key here, and the map size, 12, is the
	 * ring length for wrapping.
	 */
	ConcurrentHashMap<Integer, square> squarelist;
	
	/**
	 * After the constructor finishes this is 11, because the last put is not followed by an
	 * increment.
	 */
	int squarekey;
	
	Iterator<square> squareiterator;
	
	square squareobject;
	
	player human;
	player artificialinteligence;
	
	BufferedImage rol;
	Rectangle rolrectangle;
	
	BufferedImage score;
	
	boolean humanturn, artificialinteligenceturn;
	
	/**
	 * Created by a field initializer, so its timer exists before the constructor body can start
	 * it.
	 */
	information informationobject = new information("artificialinteligenceroling");
	information roling;
	
	public static void main(String[] args) throws IOException {
		new Nortevo2();
	}
	
	public Nortevo2() throws IOException{
	
		// Coin flip for the first side; when the computer starts, the timer starts now and its
		// first tick opens the computer's turn.
		boolean randombolean = new Random().nextBoolean();
	
		if (randombolean){
		humanturn = true;
		artificialinteligenceturn = false;
		}
		else{
		humanturn = false; 
		artificialinteligenceturn = true;
		informationobject.informationtimer.start();
		}
		
		score = ImageIO.read(new File("score.png"));
		
		rolrectangle = new Rectangle(155, 155, 150, 150);
		
		rol = ImageIO.read(new File("rol.png"));
		
		squarekey = 0;
		
		squarelist = new ConcurrentHashMap<>();
		
		frame = new JFrame();
		frame.setResizable(false);
		frame.setSize(800, 638);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Registered on the frame, so mouseReleased receives frame coordinates.
		frame.addMouseListener(this);
		
		this.setBackground(new Color(0, 0, 0, 255));
		
		// Keys 0 to 11 run clockwise on screen around the board edge from the bottom-right corner,
		// so key 11 is next to key 0.
		squarelist.put(squarekey, new square("red",450, 450));
		squarekey++;
		
		squarelist.put(squarekey, new square("purple",300, 450));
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
		
		squarelist.put(squarekey, new square("purple",300, 5));
		squarekey++;
		
		squarelist.put(squarekey, new square("blue", 450, 5));
		squarekey++;
		
		squarelist.put(squarekey, new square("teal", 450, 150));
		squarekey++;
		
		squarelist.put(squarekey, new square("gren", 450, 300));
		
		// players read their start position from the board, so they are created after it
		human = new player("human");
		artificialinteligence = new player("artificialinteligence");
		
		// Showing the frame only now means the first paint finds both pieces already built;
		// paintComponent reads their fields with no null checks.
		frame.add(this);
		frame.setVisible(true);
		
		System.out.println(squarelist.size());
		
		System.out.println(squarelist.get(squarekey));
	}
	@Override
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		
		squareiterator = squarelist.values().iterator();
		
		while(squareiterator.hasNext()){
			squareobject = squareiterator.next();
			g.drawImage(squareobject.colorimage , squareobject.x, squareobject.y, this);
		}
		
		if(humanturn){
		g.drawImage(rol, rolrectangle.x, rolrectangle.y, this);
		}

		g.drawImage(human.playerimage, human.x, human.y, this);
		g.drawImage(artificialinteligence.playerimage, artificialinteligence.x, artificialinteligence.y, this);
		
		g.drawImage(score, 605, 5, this);

		g.drawString(human.score.toString(), 657, 57);
		g.drawString(artificialinteligence.score.toString(), 609, 88);
		
		g.setColor(new Color(224, 34, 155, 255));
		
		g.drawString("information:", 605, 175);
		
		// All status messages share the point (605, 190); between ticks, at most one of these
		// flags is set in the flow shown.
		if(humanturn){
			g.drawString("your turn", 605, 190);
		}
		
		if(artificialinteligenceturn){
			g.drawString("artifical inteligence turn", 605, 190);
		}
		
		if(informationobject.displayingartificialinteligenceroling){
			g.drawString("artifical inteligence is roling", 605, 190);
		}
		
		if(informationobject.displayingartificialinteligenceroled){
			g.drawString("artifical inteligence roled " + artificialinteligence.roled , 605, 190);
		}
		
		if(informationobject.playerroling){
			g.drawString("you are roling ", 605, 190);
		}
		
		if(informationobject.playerroled){
			g.drawString("you roled " + human.roled , 605, 190);
		}
		
		// Requests the next paint, so the panel keeps redrawing and shows flag changes made by the
		// timer.
		repaint(); 
	}
	
	/**
	 * Turn state machine on a Swing timer, whose ticks run on the event dispatch thread. Each tick
	 * checks the phases in a fixed order: playerroled, playerroling, computer-roled,
	 * computer-roling, computer turn.
	 */
	class information implements ActionListener{
		/**
		 * Fires every 9 seconds, with the first tick 9 seconds after start.
		 */
		Timer informationtimer = new Timer(9000, this);
		
		boolean displayingartificialinteligenceroling, displayingartificialinteligenceroled, playerroling, playerroled; 
		
		public information(String type) {
	
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Second tick of the human's turn; the artificialinteligenceturn it sets is consumed
			// by the last block in this same call.
			if(e.getSource().equals(informationtimer) && playerroled){
				playerroled = false;
				artificialinteligenceturn = true;
			}
			
			// First tick after the click: roll, move and score.
			if(e.getSource().equals(informationtimer) && playerroling){
				
				int tempint;
				
				// Rolls 1 to 6.
				human.roled = new Random().nextInt(6) + 1;
				
				System.out.println("roled: " + human.roled);
				
				// Uses a strict greater-than: space 9 and a roll of 5 sum to 14, and the
				// assignment below gives 5 - 12 + 9 = 2. A sum of exactly 12 goes to the else
				// branch instead.
				if((human.space + human.roled) > squarelist.size()){
					
					tempint = squarelist.size() - human.space + human.roled;
								
					System.out.println("human temp int: " + tempint);
					
					human.space =  human.roled - squarelist.size() + human.space;
					
					System.out.println("squarelist: " + squarelist.size());
					
					System.out.println("human roled: " + human.roled);
					
					System.out.println("human space: " + human.space);
					
				}else{
					
				human.space = human.space + human.roled;
					
				}
				
				human.space = Math.abs(human.space);
										
					// Maps a sum of exactly 12, for example space 9 plus a roll of 3, back to
					// square 0.
					if(human.space == squarelist.size()){
					human.space = 0;
				}
				
				System.out.println("human space: " + human.space);
				
				// The human piece sits on the square's corner.
				human.x = squarelist.get(human.space).x;
				human.y = squarelist.get(human.space).y;
				
				playerroling = false;
				
				// Keeps "you roled" showing until the next tick hands the turn over.
				playerroled = true;
				
				// Adds the square's points, 1 to 7.
				human.score = human.score + squarelist.get(human.space).pointaward;

			}
			
			// End of the computer's turn; stopping the timer pauses the cycle until the next roll
			// click.
			if(e.getSource().equals(informationtimer) && 
					displayingartificialinteligenceroled){
				informationtimer.stop();
				humanturn = true;
				displayingartificialinteligenceroled = false;
			}
			
			// Computer's roll. The roled flag set here was already checked earlier in this call,
			// so the hand-back waits one more tick.
			if(e.getSource().equals(informationtimer) && displayingartificialinteligenceroling){
				
				displayingartificialinteligenceroling = false;
				
				int tempint2;
				
				artificialinteligence.roled = new Random().nextInt(6) + 1;
				
				System.out.println("roled: " + artificialinteligence.roled);
				
				displayingartificialinteligenceroled = true;
				
				// Uses greater-or-equal, so a sum of exactly 12 wraps here.
				if((artificialinteligence.space + artificialinteligence.roled) >= squarelist.size() ){
					
				tempint2 = (artificialinteligence.space + artificialinteligence.roled) - squarelist.size() - 1;
					
				System.out.println("ai rol size: " + tempint2);
				
				System.out.println("squarelist: " + squarelist.size());
				
				System.out.println("ai roled: " + artificialinteligence.roled);
				
				System.out.println("ai space: " + artificialinteligence.space);
					
				// Computes the wrapped index with its sign flipped: 12 - roll - space equals
				// -(space + roll - 12). Example: space 9, roll 5 gives 12 - 5 - 9 = -2.
				artificialinteligence.space = squarelist.size() - artificialinteligence.roled - artificialinteligence.space;
					          
				}else {
					artificialinteligence.space = artificialinteligence.space + artificialinteligence.roled;
					
				}
				
				// Turns the zero or negative result of the wrap branch into the real index, -2
				// into 2; the else branch is already positive and stays unchanged.
				artificialinteligence.space = Math.abs(artificialinteligence.space);
				
				System.out.println("artificial inteligence space: " + artificialinteligence.space);
				
				artificialinteligence.x = squarelist.get(artificialinteligence.space).x;
				// Drawn 55 pixels lower than the human piece, so both stay visible on a shared
				// square.
				artificialinteligence.y = squarelist.get(artificialinteligence.space).y + 55;
				
				
				// Adds the landed square's points.
				artificialinteligence.score = artificialinteligence.score 
						+ squarelist.get(artificialinteligence.space).pointaward;
			}
			
			// Opens the computer's turn; reached from the constructor's coin flip or from the
			// playerroled block in the same call.
			if(e.getSource().equals(informationtimer) && artificialinteligenceturn){

				artificialinteligenceturn = false;
				
				displayingartificialinteligenceroling = true;
				
			}
			
		}
		
	}
		
	/**
	 * One board cell: pixel position, image and points, chosen by colour name.
	 */
	class square{
		
		BufferedImage colorimage; 
		
		int x; 
		int y;
		
		/**
		 * red 7, purple 6, blue 5, teal 4, gren 3, brown 2, yelow 1; an unmatched name leaves 0
		 * and no image.
		 */
		int pointaward;
		
		
		public square(String color, int xposition, int yposition) throws IOException{
			x = xposition;
			y = yposition;
		
			// Names must match these spellings exactly. Images are read from the working
			// directory, and an unreadable file throws an IOException out of the game constructor.
			if(color.equals("red")){
			pointaward = 7;
			colorimage = ImageIO.read(new File("redsquare.png"));
			
			}
			
			if(color.equals("purple")){
				pointaward = 6;
				colorimage = ImageIO.read(new File("purplesquare.png"));
			}
			if(color.equals("blue")){
				pointaward = 5;
				colorimage = ImageIO.read(new File("bluesquare.png"));
				}
			if(color.equals("teal")){
				pointaward = 4;
				colorimage = ImageIO.read(new File("tealsquare.png"));		
			}
			if(color.equals("gren")){
				pointaward = 3;
				colorimage = ImageIO.read(new File("grensquare.png"));		
				}
			if(color.equals("brown")){
				pointaward = 2;
				colorimage = ImageIO.read(new File("brownsquare.png"));		
				}
			if(color.equals("yelow")){
				pointaward = 1;
				colorimage = ImageIO.read(new File("yelowsquare.png"));		
			}
		}
	}
	
	/**
	 * A piece: board index, pixel position, name, score and last roll.
	 */
	class player{
		
		BufferedImage playerimage;
		
		/**
		 * Start index 9, the top-right square at (450, 5).
		 */
		int space = 9;
		
		int x, y;
		
		String name; 
		
		/**
		 * An Integer so paintComponent can call toString on it.
		 */
		Integer score = 0;
		
		int roled;
		
		
		/**
		 * Reads square 9 from squarelist, so the board must be filled first; before that, get
		 * returns null and the field access throws a NullPointerException.
		 */
		public player(String type) throws IOException{

			name = type;
		
			if (type.equals("human")){
			x = squarelist.get(space).x;
			y = squarelist.get(space).y;
			playerimage = ImageIO.read(new File("playerpeice.png"));
			
			}
			
			if (type.equals("artificialinteligence")){
			x = squarelist.get(space).x; 
			// Offset 55 pixels down from the square, matching the offset used after each computer
			// move.
			y = squarelist.get(space).y + 55;
			playerimage = ImageIO.read(new File("artificialinteligencepeice.png"));
			}		
		}

	}
	
	public void updatespace(player type){
		
		if (type.space == 0 && type.name.equals("artificialinteligence")){
			
		}
		
	}

	/**
	 * Required by MouseListener; only the release is acted on.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// A 1x1 rectangle at the release point turns the overlap test into a point-in-rectangle
		// check against the roll area, 155 to 305 on each axis.
		Rectangle temporaryrectangle = new Rectangle(e.getX(), e.getY(), 1, 1);
		if(temporaryrectangle.intersects(rolrectangle)){
			// Clicks outside the human's turn are ignored, and humanturn is cleared at once so a
			// second click cannot start another roll.
			if(humanturn){
			informationobject.playerroling = true;
			humanturn = false;
			// The roll happens on the first tick, 9 seconds later.
			informationobject.informationtimer.start();
			}
		}
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

}
