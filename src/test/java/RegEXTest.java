import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

// Starts the program through RegEX.main and drives its window as a user does; needs a display.
public class RegEXTest
{
  private JFrame frame;

  @After
  public void dispose() throws Exception
  {
    if (frame != null)
      EventQueue.invokeAndWait( frame::dispose );
  }

  @Test
  public void mainShowsTheWindow() throws Exception
  {
    start();
    assertEquals( "Reg Ex Matcher", frame.getTitle() );
    assertFalse( frame.isResizable() );
    assertTrue( frame.getContentPane() instanceof RegEX );
  }

  @Test
  public void matchTellsWholeMatchNoMatchAndSyntaxError() throws Exception
  {
    start();
    assertEquals( "Match|" + JOptionPane.INFORMATION_MESSAGE + "|PERFECT MATCH!",
      press( "abc", ".*b.*" ) );
    assertEquals( "No Match|" + JOptionPane.ERROR_MESSAGE + "|Try again!", press( "abc", "b" ) );
    String shown = press( "abc", "[a-" );
    assertTrue( shown, shown.startsWith( "RegEx ERROR|" + JOptionPane.ERROR_MESSAGE
      + "|RegEX Synax Error" ) );
  }

  @Test
  public void mnemonicsMoveFocusIntoTheirFields() throws Exception
  {
    start();
    waitFor( "the first focus in the String to Match field", () -> focusIn( 0 ) );
    Robot robot = new Robot();
    // A label takes focus on its key's press and hands it to its field on the release, so each
    // key waits for the window to catch up, as a person's slower keys do.
    robot.setAutoWaitForIdle( true );
    alt( robot, KeyEvent.VK_R );
    waitFor( "Alt+R to focus the Regular Expression field", () -> focusIn( 1 ) );
    alt( robot, KeyEvent.VK_S );
    waitFor( "Alt+S to focus the String to Match field", () -> focusIn( 0 ) );
  }

  private void start() throws Exception
  {
    RegEX.main( new String[0] );
    waitFor( "the window", () -> (frame = showing( JFrame.class )) != null );
  }

  // Presses Match with the two texts and returns the dialog shown as "title|message type|message".
  private String press( String match, String regex ) throws Exception
  {
    EventQueue.invokeAndWait( () ->
      {
        ((JTextField) part( JTextField.class, 0 )).setText( match );
        ((JTextField) part( JTextField.class, 1 )).setText( regex );
      });
    EventQueue.invokeLater( ((JButton) part( JButton.class, 0 ))::doClick );
    waitFor( "a dialog", () -> showing( JDialog.class ) != null );
    JDialog dialog = showing( JDialog.class );
    JOptionPane option = (JOptionPane) dialog.getContentPane().getComponent( 0 );
    EventQueue.invokeAndWait( dialog::dispose );
    return dialog.getTitle() + "|" + option.getMessageType() + "|" + option.getMessage();
  }

  // The n-th component of the type in the content pane, in the order the window adds them.
  private Component part( Class<?> type, int n )
  {
    for (Component part : frame.getContentPane().getComponents())
      if (type.isInstance( part ) && n-- == 0)
        return part;
    return null;
  }

  private boolean focusIn( int n )
  {
    Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    return owner == part( JTextField.class, n );
  }

  private static <T extends Window> T showing( Class<T> type )
  {
    for (Window window : Window.getWindows())
      if (type.isInstance( window ) && window.isShowing())
        return type.cast( window );
    return null;
  }

  private static void alt( Robot robot, int key )
  {
    robot.keyPress( KeyEvent.VK_ALT );
    robot.keyPress( key );
    robot.keyRelease( key );
    robot.keyRelease( KeyEvent.VK_ALT );
  }

  private static void waitFor( String what, BooleanSupplier done ) throws InterruptedException
  {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
      Thread.sleep( 50 );
    assertTrue( "timed out waiting for " + what, done.getAsBoolean() );
  }
}
