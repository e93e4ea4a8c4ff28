/*
 * Shows a small Swing window where the user types a string and a regular expression, then presses
 * Match to test them. The panel places its labels, fields and button at fixed pixel positions. The
 * button's listener reads both fields and reports the result in a dialog. An invalid expression is
 * caught and reported instead of ending the program. main wraps a new panel in a frame and shows
 * it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RegEX extends JPanel
{
  private JLabel matchLabel;
  private JTextField matchTextField;
  private JLabel regexLabel;
  private JTextField regexTextField;
  private JLabel middleNameLabel;
  private JTextField middleNameTextField;
  private JButton matchButton;

  public RegEX()
  {
    buildGUI();
  }

  public void buildGUI()
  {
    // With no layout manager, each component shows only where its setBounds call puts it; one
    // added without bounds has zero size and stays invisible.
    setLayout( null );

    // MATCH STRING
    matchLabel = new JLabel();
    matchLabel.setBounds( 16, 16, 100, 21 );
    matchLabel.setText( "String to Match:" );
    matchLabel.setDisplayedMnemonic( 'S' );
    add( matchLabel );

    matchTextField = new JTextField();
    matchTextField.setBounds( 140, 16, 230, 21 );
    matchTextField.setHorizontalAlignment( JTextField.LEFT );
    // Links the label to the field, so pressing the S mnemonic moves focus into this field.
    matchLabel.setLabelFor( matchTextField );
    add( matchTextField );

    // REGEX STRING
    regexLabel = new JLabel();
    regexLabel.setBounds( 16, 46, 120, 21 );
    regexLabel.setText( "Regular Expression:" );
    regexLabel.setDisplayedMnemonic( 'R' );
    add( regexLabel );

    regexTextField = new JTextField();
    regexTextField.setBounds( 140, 46, 230, 21 );
    regexTextField.setHorizontalAlignment( JTextField.LEFT );
    regexLabel.setLabelFor( regexTextField );
    add( regexTextField );

    // MATCH Button
    matchButton = new JButton();
    matchButton.setBounds( 16, 80, 90, 24 );
    matchButton.setText( "Match" );
    add( matchButton );
    matchButton.addActionListener( new ActionListener()
      {
        public void actionPerformed( ActionEvent event )
        {
          matchButtonActionPerformed( event );
        }
      });
  }

  private void matchButtonActionPerformed( ActionEvent event )
  {
    String match = matchTextField.getText();
    String regex = regexTextField.getText();

    try
    {
      // matches must cover the whole string, not just a part: "abc" matches "a.c" but "xabc" does
      // not, and an empty expression matches only an empty string.
      if (match.matches(regex))
        JOptionPane.showMessageDialog( this,
	  "PERFECT MATCH!",
          "Match",
          JOptionPane.INFORMATION_MESSAGE );

      else
        JOptionPane.showMessageDialog( this,
          "Try again!",
          "No Match",
          JOptionPane.ERROR_MESSAGE );
    }
    catch (PatternSyntaxException e)
    {
      // Reached when the expression cannot compile, such as the unclosed bracket "[a".
      JOptionPane.showMessageDialog( this,
	  "RegEX Synax Error\nSee java.util.regex.Pattern API docs\n",
          "RegEx ERROR",
          JOptionPane.ERROR_MESSAGE );
    }
  }

  // MAIN METHOD
  public static void main( String args[] )
  {
    JFrame app = new JFrame();
    app.setContentPane( new RegEX() );

    app.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    app.setTitle( "Reg Ex Matcher" );
    // The fixed size leaves room for the fields, whose right edges sit at x = 370.
    app.setSize( 400, 160 );
    app.setResizable( false );
    app.setLocationByPlatform( true );
    app.setVisible( true );
  }
}
