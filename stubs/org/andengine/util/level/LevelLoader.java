// Stand-in for the 2D engine's level loader: reads an XML level asset and hands each element to the loader registered for its name.
package org.andengine.util.level;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {
	private final Map<String, IEntityLoader> mEntityLoaders = new HashMap<>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(String pEntityName, IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(Context pContext, String pAssetPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) {
					IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
					// Elements with no loader are skipped silently, where the engine falls back to
					// its default loader or throws.
					if (entityLoader != null) {
						entityLoader.onLoadEntity(pQualifiedName, pAttributes);
					}
				}
			});
		} catch (SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	public interface IEntityLoader {
		void onLoadEntity(String pEntityName, Attributes pAttributes);
	}
}
