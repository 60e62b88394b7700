/**
 * Game module; requires java.desktop for its AWT, Swing and ImageIO classes.
 */
module nortevo {
	
	requires java.desktop;
	
}
