/*
 * Window for pasting lines of hexadecimal values, written one per line into the caller's short
 * array starting at index 0. Each line's first character is skipped and the rest is read as hex;
 * an empty line or the end of the text stops the load. "Cargar" loads and repaints the applet,
 * "Cancelar" only repaints, and both close the window.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;


class CargarFrame extends Frame
{
 TextArea texto = new TextArea( 40, 40 );
 Button b = new Button( "Cargar" );
 Button c = new Button( "Cancelar" );
 int pos, nLine;
 short[] m;
 Applet myApplet;

 public CargarFrame( short[] m1, Applet a )
 {
  texto.setBounds(10,40,150,200);
  texto.setFont(new Font("Courier", Font.PLAIN, 12));
  b.setBounds(170,40,100,20);
  c.setBounds(170,70,100,20);
  setLayout(null);
  add(texto);
  add(b);
  add(c);
  pos=0;
  nLine=-1;

  m=m1;
  myApplet=a;
 }

 /**
  * Returns the text from pos to the next newline, moves pos past it and counts the line in nLine.
  * nLine starts at -1, so the first line is stored at index 0.
  */
 public String readNext( String cad )
 {
  int k;

  // Lines end in "\n" (transfer drops any '\r'); an empty line, like the "\n" transfer adds,
  // ends the text.
  k = cad.indexOf( '\n', pos );

  String s = " ";

  if (k > pos)
  {
   s = cad.substring(pos, k);
   pos = k + 1;
   nLine++;
   return s;
  }

  return "fin";
 }

 /**
  * Reads the leading uppercase hex digits and stops at the first other character. "1F" gives 1*16
  * + ('F' - '7') = 31, and "1G" gives 1; subtracting '7' maps 'A' to 10 because '7' sits ten code
  * points below 'A'.
  */
 public int hexVal( String s )
 {
  int i, b = 0, sum = 0;

  for( i=0;i<s.length() && (( s.charAt( i )>='0' && s.charAt( i )<='9') || ( s.charAt( i )>='A' && s.charAt( i )<='F') ) ;i++)
  {
   if( s.charAt( i )>='0' && s.charAt( i )<='9')
   {
    b = '0';
   }
   if( s.charAt( i )>='A' && s.charAt( i )<='F')
   {
    b = '7';
   }
   sum = sum*16 + s.charAt( i )-b ;
  }
  return sum;
 }

 public void transfer()
 {
  String s=texto.getText().replace( "\r", "" )+"\n";

  String cad = readNext( s );
  while( !cad.equals( "fin" ) )
  {
   // The line is uppercased so lowercase digits count; " 1f" becomes "1F" and stores 31.
   m[ nLine ] = ( short )hexVal( cad.substring( 1 ).toUpperCase() );
   cad = readNext( s );
  }
 }

 public boolean handleEvent( Event e )
 {
  if ( e.id == Event.WINDOW_DESTROY )
  {
   hide();
   dispose();
   return true;
  }
  return super.handleEvent( e );
 }

 public boolean action( Event e, Object o )
 {
   if ( e.target == b )
   {
    transfer();
    myApplet.repaint();

    hide();
    dispose();
    return true;
   }

   if( e.target == c)
   {
    myApplet.repaint();

    hide();
    dispose();
    return true;
   }
   return true;
 }
}
