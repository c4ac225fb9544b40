import java.awt.Component;
import java.awt.Image;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

/**
 * One label is reused for every cell, so each call must reset the text, icon and colours it relies
 * on.
 */
class ListDisplay extends JLabel implements ListCellRenderer {

    public Component getListCellRendererComponent(JList list,
                         Object value, // value to display
                         int index, // cell index
                         boolean isSelected, // is the cell selected
                         boolean cellHasFocus) // the list and the cell have the focus
    {
        // Matches the exact class name, so subclasses of these types fall through to the later
        // branches.
        if (value.getClass().getName().equals("ImageHolder"))
        {  //if an ImageHolder is passed as the value, show its image scaled to at most 32 pixels wide.
            setText(" "+index);
            double temp=1.0;
            int w=((ImageHolder)value).getImage().getIconWidth();
            if (w>32)
            {
                // Scales the height by the same ratio, e.g. 64x48 becomes 32x24; images 32 wide or
                // narrower keep their size.
                temp=32.0/w;
                w=32;
            }
            int h=(int)(((ImageHolder)value).getImage().getIconHeight()*temp);
            // The height is kept at least 1 because a zero size is rejected when scaling.
            setIcon(new ImageIcon(((ImageHolder)value).getImage().getImage().getScaledInstance(w,h>0?h:1,Image.SCALE_DEFAULT)));
        }
        else if (value.getClass().getName().equals("java.awt.image.BufferedImage"))
        {  //if BufferedImage is passed as the value or in other words, if the image has basically already been loaded into the program.
            setText(""+index);
            ImageIcon ic=new ImageIcon((java.awt.image.BufferedImage)value);
            if (ic.getIconWidth()>32||ic.getIconHeight()>32)
            {
                // The longer side becomes 32 and the other keeps the ratio, e.g. 100x40 becomes
                // 32x12.
                if(ic.getIconWidth()>=ic.getIconHeight())
                {

                    double temp=32.0/ic.getIconWidth();
                    setIcon(new ImageIcon(ic.getImage().getScaledInstance(32,(int)(ic.getIconHeight()*temp)>0?(int)(ic.getIconHeight()*temp):1,Image.SCALE_DEFAULT)));
                }
                else
                {
                    double temp=32.0/ic.getIconHeight();
                    setIcon(new ImageIcon(ic.getImage().getScaledInstance((int)(ic.getIconWidth()*temp)>0?(int)(ic.getIconWidth()*temp):1,32,Image.SCALE_DEFAULT)));
                }
            }
            else
            {
                setIcon(ic);
            }
            setHorizontalAlignment(SwingConstants.CENTER);
            setIconTextGap(4);
        }
        
        else if(!((File)value).isDirectory())
        {
            String s=((File)value).getName();
            // Drops the last four characters, a dot and three-letter extension such as ".png".
            // A shorter name is shown whole.
            setText(s.length()<4?s:s.substring(0,s.length()-4));
            ImageIcon ic;
            try{
            ic=new ImageIcon(javax.imageio.ImageIO.read((File)value));
            }
            catch(Exception e) {ic= new ImageIcon();e.printStackTrace();}
            
            if (ic.getIconWidth()>32||ic.getIconHeight()>32)
            {
                if(ic.getIconWidth()>=ic.getIconHeight())
                {

                    double temp=32.0/ic.getIconWidth();
                    setIcon(new ImageIcon(ic.getImage().getScaledInstance(32,(int)(ic.getIconHeight()*temp)>0?(int)(ic.getIconHeight()*temp):1,Image.SCALE_DEFAULT)));
                }
                else
                {
                    double temp=32.0/ic.getIconHeight();
                    setIcon(new ImageIcon(ic.getImage().getScaledInstance((int)(ic.getIconWidth()*temp)>0?(int)(ic.getIconWidth()*temp):1,32,Image.SCALE_DEFAULT)));
                }
            }
            else
            {
                setIcon(ic);
            }
            setHorizontalAlignment(SwingConstants.CENTER);
            setIconTextGap(4);
        }

        else  //if it is just a folder to navigate in, not to be confused with the contents of a folder.
        {
            // Splits the path on backslashes only and adds one ">" per level below the first, e.g.
            // "C:\a\b" shows as ">>b".
            StringTokenizer st=new StringTokenizer(((File)value).getPath(),"\\");
            String s=((File)value).getName();
            st.nextToken();
            while(st.hasMoreTokens())
            {
                st.nextToken();
                s=">"+s;
            }


            setText(s);
            setIcon(null);
        }
        // Colours are set on every call because the label keeps those of the previous cell.
        if (isSelected)
        {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else
        {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // Without opacity the label would not paint its background colour.
        setOpaque(true);

    return this;
    }
}
