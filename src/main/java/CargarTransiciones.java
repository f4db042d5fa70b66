/*
 * Window that either shows the first n transitions of a Turing machine or lets the user type
 * transitions and load them. Each line holds a state, input symbol, output symbol, direction and
 * next state separated by single spaces. States have one or two digits, and H is the halt state.
 * On "Cargar" the machine is reset with inicia, each line is parsed by readNext and appended to
 * m.transicion, and the applet is repainted and its lista range set from the new count.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;


class CargarTransiciones extends Frame
{
 TextArea texto = new TextArea( 40, 40 );
 Button b = new Button( "Cargar" );
 Button c = new Button( "Cancelar" );
 Maquina m;
 Turing myApplet;

 public CargarTransiciones( Maquina m1, Turing a, boolean accion,
                            int n )
 {
 texto.setFont(new Font("Courier", Font.PLAIN, 12));
 b.setBounds(170,40,100,20);
 c.setBounds(170,70,100,20);
 setLayout(null);
 // When accion is true the buttons are never added, so the window only displays the listing.
 if( ( accion) )
  {
   texto.setBounds(10,40,250,200);
   for( int i = 0; i < n; i++ )
   {
   texto.append( "" + m1.transicion[ i ].actual + " " +
   m1.transicion[ i ].simbEntrada + " "+ m1.transicion[ i ].simbSalida +
   " "+ m1.transicion[ i ].dir + " " + m1.transicion[ i ].nuevo + "\n" );
   }
  }
 else
  {
   texto.setBounds(10,40,150,200);
   add(b);
   add(c);
  }

 add(texto);
 m=m1;
 myApplet=a;
 }

 /**
  * Parses only lines of 9 to 11 characters and skips the rest silently; n shifts the later
  * positions by one when the first state has two digits. "3 a b R 12" has length 10 and one digit,
  * so a = 3, i = 'a', o = 'b', d = 'R' and sig = 12. "12 a b R H" is also length 10 but takes the
  * two-digit branch, where H gives sig = -1.
  */
 public void readNext( String s )
 {
 int len, n, a = 0, sig = 0;
 char i, o, d;

 len = s.length();
 if( len > 8 && len <12)
 {

 i = '#';
 o = '#';
 d = '#';

// nodo1
  boolean undigito = ( s.charAt( 1 ) == ' ' );
  n = ( undigito ) ? 0 : 1;

  if( undigito )
  {

   a = s.charAt( 0 ) - '0';

  }
  else
  {

   a = ( s.charAt( 0 ) - '0' )*10 +
     s.charAt( 1 ) - '0';

  }
// simbolo de entrada
  i = s.charAt( 2+n );

// simbolo de salida
  o = s.charAt( 4+n );

// direccion
  d = s.charAt( 6+n );

//nodo2
   if( len == 9  )
   {
    if( s.charAt( 8 ) == 'H' )
     sig = -1;
   else
      sig = s.charAt( 8 ) - '0';
   }
  else if( len == 10 )
  {
      if( undigito )
       sig = ( s.charAt( 8 ) - '0' )*10 +
        s.charAt( 9 ) - '0';

     else
     {
      if( s.charAt( 9 ) == 'H' )
       sig = -1;
      else
       sig = s.charAt( 9 ) - '0';

     }

   }
   else
   {
   sig = ( s.charAt( 9 ) - '0' )*10 +
    s.charAt( 10 ) - '0';
   }

    System.out.println( "insertando " + s + " num= " + m.num );

   m.transicion[ m.num ] = new Estado( a, sig, i, o, d );
   m.num++;

    System.out.println( " num= " + m.num );
 }
 }

 public void transfer()
 {
  String s = texto.getText().replace( "\r", "" ) + "\n\n";
  int k,pos = 0;
  k = s.indexOf( '\n', pos );
    // Lines end in "\n" or "\r\n"; the "\r" are dropped first, and the added "\n" ends the last
    // line.
    if (k > 0)
    {
    String cad = s.substring(pos, k);
    pos = k + 1;
    readNext( cad );
    }

  // Keeps reading lines while indexOf finds another newline; the final empty line from the added
  // "\n\n" is skipped by readNext's length check.
  while( k > 0 )
  {
   k = s.indexOf( '\n', pos );
   if ( k>=pos )
    {
     String cad = s.substring(pos, k);
     readNext( cad );
     pos = k + 1;
    }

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
    m.inicia();
    transfer();
    myApplet.repaint();
    // The last argument is the number of transitions beyond 7, or 0 for 7 or fewer; 10 transitions
    // give 3.
    myApplet.lista.setValues( 0, 0, 0,
                              ( m.num > 7 )?( m.num - 7 ):0 );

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
