/*
 * Base class that saves the current object as XML with XStream and reads an object back, casting
 * the result to T. The file name and the root element both come from the runtime class's simple
 * name in lower case, so Orgao uses xml/orgao.xml and the element orgao. The writer and the
 * no-argument reader therefore agree only when both are called on the same class.
 */
package br.gov.to.tce.model.relacional;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

abstract public class Model <T>
{
    public void criaXML() {
        XStream xstream = new XStream(new DomDriver());
        xstream.alias(getClass().getSimpleName().toLowerCase(), getClass());

        // The path is relative to the working directory. The xml folder must already exist, or
        // opening the stream fails and only the error is printed.
        File arquivo = new File("xml/" + getClass().getSimpleName().toLowerCase() + ".xml");
        try (FileOutputStream gravar = new FileOutputStream(arquivo)) {
            gravar.write(xstream.toXML(this).getBytes());
        } catch (IOException ex) {
            System.out.println("Erro ao gravar o arquivo: " + arquivo.getAbsolutePath() + "\n" + ex.toString());
            arquivo.delete();
        }
    }    
    
    public T lerXML() {
        try {
            XStream xStream = new XStream(new DomDriver());
            // Must run before fromXML; it limits the classes the XML may name to this package tree
            // and to this class's hierarchy.
            configuraPermissoes(xStream);
            xStream.alias(getClass().getSimpleName().toLowerCase(), getClass());
            BufferedReader bufferedReader = new BufferedReader(new FileReader("xml/" + getClass().getSimpleName().toLowerCase()+ ".xml"));
            T t = (T) xStream.fromXML(bufferedReader);
            bufferedReader.close();
            return t;
        } catch (IOException e) {
            // Any read failure, including a missing file, yields null, so callers must check for
            // it.
            return null;
        }
    }

    public T lerXML(String caminho) {
        try {
            XStream xStream = new XStream(new DomDriver());
            configuraPermissoes(xStream);
            xStream.alias(getClass().getSimpleName().toLowerCase(), getClass());
            
            BufferedReader bufferedReader = new BufferedReader(new FileReader(caminho));
            T t = (T) xStream.fromXML(bufferedReader);
            bufferedReader.close();
            return t;
        } catch (IOException e) {
            return null;
        }
    }    

    private void configuraPermissoes(XStream xStream) {
        XStream.setupDefaultSecurity(xStream);
        xStream.allowTypesByWildcard(new String[] {"br.gov.to.tce.**"});
        xStream.allowTypeHierarchy(getClass());
    }
}
